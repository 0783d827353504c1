package callback;

import com.melmevan.artexam.organ.view.activity.MainAct;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionUtils;

/**
 * The install-permission request before an update download. Granted, the download starts;
 * denied, the settings screen opens, and MainAct.onActivityResult retries on the way back.
 */
public class InstallPermissionCallback implements PermissionCallback {
    public final MainAct activity;

    public InstallPermissionCallback(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            activity.downloadApk();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionUtils.openAppSettings(activity, permissions);
    }
}
