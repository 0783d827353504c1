/*
 * Opens the camera for an image capture once every requested permission is granted, and sends the
 * user to the app settings when the denial is final.
 */
package app.exam;

import com.melmevan.artexam.organ.view.activity.exam.UploadPicAct;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionUtils;

public class UploadPicPermissionCallback implements PermissionCallback {
    public final UploadPicAct activity;

    public UploadPicPermissionCallback(UploadPicAct activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            // The captured picture comes back to an UploadPicCameraResultListener built on this
            // activity; a partial grant opens nothing.
            PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
                    .forResult(new UploadPicCameraResultListener(activity));
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            PermissionUtils.openAppSettings(activity, permissions);
        }
    }
}
