/*
 * Password-reset listener for LoginPresenter's view. Success hands the CommonBean to
 * onResetSuccess; failure passes the error message text to onFailure.
 */
package loginpresenter;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

/**
 * 重置密码回调
 */
public class ForgetPresenterCallback implements DisposeDataListener {

    public final LoginPresenter presenter;

    public ForgetPresenterCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // The request must have asked for CommonBean, else this cast throws.
        presenter.view.onResetSuccess((CommonBean) responseObj);
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        presenter.view.onFailure(okHttpException.getErrorMsg().toString());
    }
}
