package dialog;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.melmevan.artexam.organ.view.activity.mine.SettingsAct;

/**
 * The "去更新" button of the settings screen's update popup: starts the download.
 */
public class ConfirmListener implements OnConfirmListener {
    public final SettingsAct activity;

    public ConfirmListener(SettingsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        SettingsAct.startDownload(activity);
    }
}
