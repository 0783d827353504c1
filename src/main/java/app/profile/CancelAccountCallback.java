/*
 * Handles the result of the account-cancel request. On success it wipes the stored session, user,
 * org and teacher entries from the default MMKV store and sends the user to the login screen. On
 * failure it only shows the error as a toast and clears nothing.
 */
package app.profile;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.login.LoginAct;
import com.melmevan.artexam.organ.view.activity.mine.CancelAccountAct;
import com.tencent.mmkv.MMKV;

import common.ToastUtils;

/**
 * 注销账户回调
 */
public class CancelAccountCallback implements DisposeDataListener {

    public final CancelAccountPresenter presenter;

    public CancelAccountCallback(CancelAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // The presenter's view must be a CancelAccountAct, or this cast throws.
        CancelAccountAct cancelAccountAct = (CancelAccountAct) presenter.view;
        // 清除本地保存的登录和用户信息后回到登录页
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
        // Every key that MineInfoPresenter, OrgInfoCallback and TeacherInfoCallback encode was
        // removed above, so no cached profile data survives.
        cancelAccountAct.openActivity(LoginAct.class);
        // Finishing after opening the login screen drops this activity from the back stack, so
        // back cannot return to it.
        cancelAccountAct.finish();
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        ToastUtils.showToast(okHttpException.getErrorMsg().toString());
    }
}
