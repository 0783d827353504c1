/*
 * Sits between the HTTP layer and another listener. A success is cast to LoginBean and passed on
 * only when it is non-null, so a null reply produces no callback at all. Every failure is passed
 * on unchanged.
 */
package loginpresenter;

import com.melmevan.artexam.organ.bean.login.LoginBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

/**
 * Forwards a LoginBean to the wrapped listener. The model argument is ignored after construction.
 */
public class PasswordLoginRequest implements DisposeDataListener {

    public final DisposeDataListener listener;

    public PasswordLoginRequest(Object model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // A response of any other type throws ClassCastException here, before the null check is
        // reached.
        LoginBean message = (LoginBean) responseObj;
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);
    }
}
