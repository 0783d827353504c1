/*
 * Reacts to the live exam's permission request. When every permission is granted it starts the
 * flow for the subject type: type 11 walks the students one by one from currentIndex, and type 20
 * opens the start-exam dialog. A final denial names the recognised permissions in a single-button
 * popup whose button opens the app settings.
 */
package app.exam;

import android.Manifest;
import android.text.TextUtils;

import com.melmevan.artexam.organ.view.activity.exam.ExamLiveAct;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionUtils;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import common.ToastUtils;

public class PermissionResultCallback implements PermissionCallback {
    public final ExamLiveAct activity;

    public PermissionResultCallback(ExamLiveAct activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        // A partial grant does nothing, and subject types other than 11 and 20 are ignored.
        if (allGranted) {
            // 这里的 subjectType 和 students 是 ExamLiveAct 的公有属性
            if (activity.subjectType == 11) {
                // An empty student list shows a toast and stops here, before students.get could
                // run on it.
                if (activity.students.size() == 0) {
                    ToastUtils.showToast("当前暂无考生");
                    return;
                }
                // 这里的 showStudentConfirm 是 ExamLiveAct 的公有方法
                // 这里的 currentIndex 是 ExamLiveAct 的公有属性
                activity.showStudentConfirm(activity.students.get(activity.currentIndex));
            } else if (activity.subjectType == 20) {
                // 这里的 showStartExamDialog 是 ExamLiveAct 的公有方法
                activity.showStartExamDialog();
            }
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // A plain denial without do-not-ask-again shows nothing.
        if (doNotAskAgain) {
            // Each recognised permission adds its label and a comma; permissions not listed here
            // add nothing.
            StringBuilder permissionNames = new StringBuilder();
            for (String permission : permissions) {
                if (permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    permissionNames.append("文件存储权限,");
                } else if (permission.equals(Manifest.permission.CAMERA)) {
                    permissionNames.append("相机权限,");
                } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    permissionNames.append("麦克风权限,");
                }
            }
            String content = permissionNames.toString();
            // Drops the trailing comma: camera plus microphone gives 相机权限,麦克风权限, and this trims it
            // to 相机权限,麦克风权限. With no recognised permission the text stays empty and the message
            // starts straight with the fixed sentence.
            if (!TextUtils.isEmpty(content) && permissionNames.length() > 0) {
                content = permissionNames.toString().substring(0, permissionNames.length() - 1);
            }
            PopupInfo options = new PopupInfo();
            options.destroyOnDismiss = true;
            options.dismissOnBackPressed = options.dismissOnTouchOutside = Boolean.FALSE;
            options.autoDismiss = Boolean.TRUE;
            content = content + "未开启，无法开始考试，请前往设置开启应用权限";
            OnConfirmListener confirmListener = () -> PermissionUtils.openAppSettings(activity, permissions);
            ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
            popupView.title = "";
            popupView.content = content;
            popupView.hint = null;
            popupView.cancelText = "";
            popupView.confirmText = "确定";
            popupView.cancelListener = null;
            popupView.confirmListener = confirmListener;
            // Only the confirm button is shown, and it opens the settings for the denied
            // permissions.
            popupView.isHideCancel = true;
            popupView.popupInfo = options;
            popupView.show();
        }
    }
}
