/*
 * Delivers the user-info reply to the presenter's view. A success is cast to UserInfoBean for
 * onUserInfo, and a failure's error message becomes a string for the view's onFailure.
 */
package loginpresenter;

import com.melmevan.artexam.organ.bean.mine.UserInfoBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

/**
 * 用户信息回调
 */
public class UserInfoCallback implements DisposeDataListener {

    public final LoginPresenter presenter;

    public UserInfoCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        presenter.view.onUserInfo((UserInfoBean) responseObj);
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        presenter.view.onFailure(okHttpException.getErrorMsg().toString());
    }
}
