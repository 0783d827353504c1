/*
 * After a successful password change it shows a fixed toast, drops the stored login entries and
 * sends the user to the login screen. A failure only toasts the error.
 */
package app.profile;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.login.LoginAct;
import com.melmevan.artexam.organ.view.activity.mine.ModifyPwdAct;
import com.tencent.mmkv.MMKV;

import common.ToastUtils;

/**
 * 修改密码回调
 */
public class ModifyPwdCallback implements DisposeDataListener {

    public final ModifyPwdPresenter presenter;

    public ModifyPwdCallback(ModifyPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // presenter.view must be a ModifyPwdAct, or this cast throws.
        ModifyPwdAct modifyPwdAct = (ModifyPwdAct) presenter.view;
        ToastUtils.showToast("\u4fee\u6539\u6210\u529f");
        // 清除登录状态后重新登录
        MMKV.defaultMMKV().remove("is_login");
        MMKV.defaultMMKV().remove("token");
        MMKV.defaultMMKV().remove("userId");
        MMKV.defaultMMKV().remove("phoneNumber");
        MMKV.defaultMMKV().remove("orgId");
        // Only five keys are removed, so refId, nick_name, user_type, orgNum and the teacher
        // entries stay stored. Finishing afterwards keeps back from returning here.
        modifyPwdAct.openActivity(LoginAct.class);
        modifyPwdAct.finish();
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        ToastUtils.showToast(okHttpException.getErrorMsg().toString());
    }
}
