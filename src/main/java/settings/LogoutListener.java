/*
 * Handles the reply to a logout request made from the settings screen. A failure shows the error
 * message as a toast. A success clears the stored session keys from the default MMKV store, opens
 * the login screen and finishes the tracked activities.
 */
package settings;

import android.app.Activity;

import base.AppManager;
import base.BaseActivity;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.login.LoginAct;
import com.melmevan.artexam.organ.view.activity.mine.SettingsAct;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import contract.SettingsView;

import common.ToastUtils;

public class LogoutListener implements DisposeDataListener {
    public final UpdateChecker checker;

    @Override
    public void onFailure(OkHttpException e) {
        // The screen comes from the checker's activity field and must be a non-null SettingsAct;
        // otherwise the cast or the null check throws.
        SettingsView view = checker.activity;
        String message = e.getErrorMsg().toString();
        Objects.requireNonNull((SettingsAct) view);
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(Object obj) {
        CommonBean bean = (CommonBean) obj;
        BaseActivity activity = (SettingsAct) checker.activity;
        Objects.requireNonNull(activity);
        // Clear the stored login session
        MMKV.defaultMMKV().remove("is_login");
        MMKV.defaultMMKV().remove("token");
        MMKV.defaultMMKV().remove("userId");
        MMKV.defaultMMKV().remove("refId");
        MMKV.defaultMMKV().remove("nick_name");
        MMKV.defaultMMKV().remove("user_type");
        MMKV.defaultMMKV().remove("phoneNumber");
        MMKV.defaultMMKV().remove("orgId");
        MMKV.defaultMMKV().remove("orgNum");
        MMKV.defaultMMKV().remove("teaId");
        MMKV.defaultMMKV().remove("teaName");
        MMKV.defaultMMKV().remove("teaNum");
        // The login screen is started before the loop runs. The loop calls finish only on tracked
        // activities that are not already finishing.
        activity.openActivity(LoginAct.class);
        for (Activity opened : AppManager.getInstance().activities) {
            if (!opened.isFinishing()) {
                opened.finish();
            }
        }
    }

    public LogoutListener(UpdateChecker checker) {
        this.checker = checker;
    }
}
