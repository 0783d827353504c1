package permission;

import java.util.List;

/**
 * Stand-in for the permission library's result callback (the library is not served). onGranted gets
 * the granted permissions and whether all were; onDenied gets the denied ones and whether any of
 * them can no longer be asked for in a dialog, so only the settings screen can grant it.
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
