package app.exam2;

import util.AppUtils;
import com.melmevan.artexam.organ.bean.main.UpdateBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.MainAct;
import com.lxj.xpopup.impl.ConfirmPopupView;
import common.ToastUtils;
import popup.PopupOptions;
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
        // A null data block leaves updateBean unchanged and shows nothing.
        if (bean.getData() != null) {
            act.updateBean = bean;
            String code = bean.getData().getCode();
            String versionName = AppUtils.getVersionName(act.context);
            // 去掉点号后按整数比较版本号
            if (code.contains(".") && versionName.contains(".") && Integer.valueOf(code.replace(".", ""))
                    > Integer.valueOf(versionName.replace(".", ""))) {
                String details = bean.getData().getDetails();
                // 强制更新时弹出不可关闭的确认框
                if (bean.getData().getMust() == 1) {
                    PopupOptions options = new PopupOptions();
                    options.forced = true;
                    // Dismissal by outside tap, by back press and by auto dismiss is disabled,
                    // along with setting forced.
                    Boolean disabled = Boolean.FALSE;
                    options.dismissOnOutside = disabled;
                    options.dismissOnBack = disabled;
                    options.autoDismiss = disabled;
                    UpdateConfirmListener confirmListener = new UpdateConfirmListener(act);
                    ConfirmPopupView popupView = new ConfirmPopupView(act, 0);
                    popupView.E = "\u53d1\u73b0\u65b0\u7248\u672c";
                    popupView.F = details;
                    popupView.G = null;
                    popupView.H = "\u53d6\u6d88";
                    popupView.I = "\u53bb\u66f4\u65b0";
                    popupView.w = null;
                    popupView.x = confirmListener;
                    popupView.M = true;
                    popupView.a = options;
                    act.updatePopup = popupView;
                    popupView.r();
                }
            }
        }
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
