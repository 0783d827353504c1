/*
 * Handles the app update check on the main screen. When the response carries data, the bean is
 * stored on the activity and the server code is compared with the installed version name. Only a
 * newer forced update opens a confirm popup that cannot be dismissed and hands confirmation to
 * UpdateConfirmListener. A newer optional update shows nothing here.
 */
package exampresenter;

import util.AppUtils;
import com.melmevan.artexam.organ.bean.main.UpdateBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.MainAct;
import com.lxj.xpopup.impl.ConfirmPopupView;
import common.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import update.UpdateConfirmListener;

/**
 * 更新检查监听器
 */
public class UpdateCheckListener implements DisposeDataListener {
    public final UpdatePresenter presenter;
    public UpdateCheckListener(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        UpdateBean bean = (UpdateBean) responseObj;
        MainAct act = (MainAct) presenter.view;
        // A null data block leaves updateInfo unchanged and shows nothing.
        if (bean.getData() != null) {
            // updateInfo is stored before the version check, so it is kept even when no update is
            // offered.
            act.updateInfo = bean;
            // code must not be null, since contains is called on it next; the same holds for
            // versionName.
            String code = bean.getData().getCode();
            String versionName = AppUtils.getVersionName(act.activity);
            // 按点号分段逐段比较版本号
            if (code.contains(".") && versionName.contains(".") && AppUtils.isNewerVersion(code, versionName)) {
                String details = bean.getData().getDetails();
                // 强制更新时弹出不可关闭的确认框
                if (bean.getData().getMust() == 1) {
                    PopupInfo options = new PopupInfo();
                    options.destroyOnDismiss = true;
                    // Dismissal by outside tap, by back press and by auto dismiss is disabled,
                    // and the popup is dropped when it closes.
                    Boolean disabled = Boolean.FALSE;
                    options.dismissOnTouchOutside = disabled;
                    options.dismissOnBackPressed = disabled;
                    options.autoDismiss = disabled;
                    UpdateConfirmListener confirmListener = new UpdateConfirmListener(act);
                    ConfirmPopupView popupView = new ConfirmPopupView(act, 0);
                    popupView.title = "\u53d1\u73b0\u65b0\u7248\u672c";
                    popupView.content = details;
                    popupView.hint = null;
                    popupView.cancelText = "\u53d6\u6d88";
                    popupView.confirmText = "\u53bb\u66f4\u65b0";
                    popupView.cancelListener = null;
                    popupView.confirmListener = confirmListener;
                    // Cancel is hidden, leaving the confirm button with UpdateConfirmListener as
                    // the only button shown.
                    popupView.isHideCancel = true;
                    popupView.popupInfo = options;
                    // The popup is kept in updatePopup so the activity can reach it after it is
                    // shown.
                    act.updatePopup = popupView;
                    popupView.show();
                }
            }
        }
    }

    @Override
    public void onFailure(OkHttpException e) {
        // A failed check shows only a toast; updateInfo stays unchanged.
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
