package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the permission library's static helpers (the library is not served). The settings
 * screen returns to the activity with request code 1025, which the screens handle in
 * onActivityResult.
 */
public class PermissionUtils {
    public static final int SETTINGS_REQUEST_CODE = 1025;

    public static List<String> asList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!PermissionRequest.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Opens the screen where the first denied permission is granted: its own page, or the app's details. */
    public static void openAppSettings(Activity activity, List<String> permissions) {
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        for (String permission : permissions) {
            if (PermissionRequest.hasPermission(activity, permission)) {
                continue;
            }
            if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
                action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
            }
            break;
        }
        Intent intent = new Intent(action, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }
}
