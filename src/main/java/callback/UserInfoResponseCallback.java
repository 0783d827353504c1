/*
 * Narrows the parsed user info response to UserInfoBean before handing it to the caller's
 * listener.
 */
package callback;

import com.melmevan.artexam.organ.bean.mine.UserInfoBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

/**
 * Forwards a UserInfoBean to the wrapped listener. The model argument is ignored after construction.
 */
public class UserInfoResponseCallback implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The first argument is not kept, so null is accepted.
     */
    public UserInfoResponseCallback(Object model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // A response of another type throws ClassCastException here; a null one is skipped,
        // leaving the listener with no callback at all.
        UserInfoBean message = (UserInfoBean) responseObj;
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        // Failures pass through unchanged.
        listener.onFailure(reasonObj);
    }
}
