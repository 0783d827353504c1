/*
 * Sends a version check and updates the settings screen's version row from the reply. checkUpdate
 * wraps an anonymous listener in an UpdateForwarder built on the CoreRequestContext that the
 * constructor creates. It then sends appType and clientTypeId, both "2", to the update URL and
 * expects an UpdateBean. Both callbacks cast the shared activity field to SettingsAct. On success
 * the callback stores the bean and, when it opens a popup, that popup on the screen.
 */
package settings;

import android.view.View;

import util.AppUtils;
import util.ColorUtils;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.UpdateBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.view.activity.mine.SettingsAct;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;

import dialog.ConfirmListener;

import java.util.Objects;

import api.ApiUrls;

import contract.RequestClient;
import contract.SettingsView;

import util.CoreRequestContext;

import app.exam.listener.UpdateForwarder;

import common.ToastUtils;

/**
 * Fetches the latest version and updates the settings screen's version row. A prompt or toast
 * appears only when waitingUpdate is set.
 */
public class UpdateChecker {
    public SettingsView activity;
    public RequestClient client;

    public void checkUpdate() {
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onFailure(OkHttpException e) {
                // A failure only shows a toast with the error message; the version row keeps its
                // state.
                SettingsView view = activity;
                String message = e.getErrorMsg().toString();
                Objects.requireNonNull((SettingsAct) view);
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(Object obj) {
                UpdateBean bean = (UpdateBean) obj;
                SettingsAct settings = (SettingsAct) activity;
                Objects.requireNonNull(settings);
                if (bean.getData() != null) {
                    // The bean is stored before the version checks, so it is kept even when the
                    // early return below is taken.
                    settings.updateBean = bean;
                    String code = bean.getData().getCode();
                    String current = AppUtils.getVersionName(settings.activity);
                    // If either version has no dot, return early and leave the indicator
                    // unchanged.
                    if (!code.contains(".") || !current.contains(".")) {
                        return;
                    }
                    // Versions are compared part by part: "1.1" is newer than "1.0.4".
                    if (AppUtils.isNewerVersion(code, current)) {
                        // Shows the red dot.
                        settings.view_red_circle.setVisibility(View.VISIBLE);
                        settings.tv_version.setText("\u53d1\u73b0\u65b0\u7248\u672c,\u53bb\u66f4\u65b0");
                        settings.tv_version.setTextColor(ColorUtils.getColor(R.color.color_E7180C));
                        if (settings.waitingUpdate) {
                            String details = bean.getData().getDetails();
                            // A must value of 1 hides the cancel button, leaving only the confirm
                            // action.
                            boolean mustUpdate = bean.getData().getMust() == 1;
                            PopupInfo info = new PopupInfo();
                            // None of the three dismiss paths is allowed, so the popup stays until
                            // a button closes it. It is destroyed on dismiss.
                            info.destroyOnDismiss = true;
                            Boolean disabled = Boolean.FALSE;
                            info.dismissOnTouchOutside = disabled;
                            info.dismissOnBackPressed = disabled;
                            info.autoDismiss = disabled;
                            // ConfirmListener receives the screen, and the popup calls it when
                            // confirm is pressed.
                            ConfirmListener confirmListener = new ConfirmListener(settings);
                            ConfirmPopupView view = new ConfirmPopupView(settings, 0);
                            view.title = "\u53d1\u73b0\u65b0\u7248\u672c";
                            view.content = details;
                            view.hint = null;
                            view.cancelText = "\u53d6\u6d88";
                            view.confirmText = "\u53bb\u66f4\u65b0";
                            view.cancelListener = null;
                            view.confirmListener = confirmListener;
                            view.isHideCancel = mustUpdate;
                            view.popupInfo = info;
                            // The popup is kept on the screen so it can be reached after this
                            // callback returns.
                            settings.popupView = view;
                            view.show();
                        }
                        // Returning here skips the reset below, so the red dot and the highlighted
                        // text stay.
                        return;
                    }
                    // The server version is not newer. A toast appears only when waitingUpdate is
                    // set, but the row is reset either way.
                    if (settings.waitingUpdate) {
                        ToastUtils.show("\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c");
                    }
                } else if (settings.waitingUpdate) {
                    ToastUtils.show("\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c");
                }
                // Reached when data is null or the server version is not higher.
                settings.view_red_circle.setVisibility(View.GONE);
                // The row shows the installed version name in the neutral color.
                settings.tv_version.setText(AppUtils.getVersionName(settings.activity));
                settings.tv_version.setTextColor(ColorUtils.getColor(R.color.color_848484));
            }
        };
        // The client set in the constructor must be a non-null CoreRequestContext for the
        // forwarder.
        CoreRequestContext requestClient = (CoreRequestContext) client;
        Objects.requireNonNull(requestClient);
        UpdateForwarder handler = new UpdateForwarder(requestClient, listener);
        RequestParams params = RequestParams.of("appType", "2", "clientTypeId", "2");
        ToastUtils.request(ApiUrls.CHECK_UPDATE_URL, params, handler, UpdateBean.class);
    }

    public UpdateChecker(SettingsView activity) {
        this.activity = activity;
        this.client = new CoreRequestContext();
    }
}
