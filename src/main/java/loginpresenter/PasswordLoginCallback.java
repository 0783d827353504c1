/*
 * Passes the password-login reply to the presenter's view. A success response is cast to LoginBean
 * and handed to onLoginSuccess. A failure's error message is turned into a string for the view's
 * onFailure.
 */
package loginpresenter;

import com.melmevan.artexam.organ.bean.login.LoginBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

/**
 * 登录回调
 */
public class PasswordLoginCallback implements DisposeDataListener {

    public final LoginPresenter presenter;

    public PasswordLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        presenter.view.onLoginSuccess((LoginBean) responseObj);
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        presenter.view.onFailure(okHttpException.getErrorMsg().toString());
    }
}
