/*
 * Closes the user-info screen when its request succeeds, and toasts the error message when it
 * fails.
 */
package app.profile;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.mine.UserInfoAct;

import common.ToastUtils;

/**
 * 用户信息回调
 */
public class UserInfoCallback implements DisposeDataListener {

    public final UserInfoPresenter presenter;

    public UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter's view must be a UserInfoAct; the response object itself is ignored.
     */
    @Override
    public void onSuccess(Object responseObj) {
        ((UserInfoAct) presenter.view).finish();
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        ToastUtils.showToast(okHttpException.getErrorMsg().toString());
    }
}
