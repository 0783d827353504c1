package update;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.melmevan.artexam.organ.view.activity.MainAct;

/**
 * The "去更新" button of the home screen's update popup: starts the download.
 */
public class UpdateConfirmListener implements OnConfirmListener {
    public final MainAct activity;

    public UpdateConfirmListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        MainAct.startDownload(activity);
    }
}
