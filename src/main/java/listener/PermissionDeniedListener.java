package listener;

import com.melmevan.artexam.organ.view.activity.mine.SettingsAct;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionUtils;

/**
 * The install-permission request before an update download from the settings screen. Granted,
 * the download starts; denied, the settings screen opens so the user can allow installs.
 */
public class PermissionDeniedListener implements PermissionCallback {
    public final SettingsAct activity;

    public PermissionDeniedListener(SettingsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            SettingsAct.startDownload(activity);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionUtils.openAppSettings(activity, permissions);
    }
}
