/*
 * Forwards a response to a wrapped listener, typing success payloads as UserSigBean and passing
 * failures through unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.UserSigBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

public class UserSigForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ExamApiClient argument is neither read nor kept.
     */
    public UserSigForwarder(ExamApiClient examApiClient, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        UserSigBean message = (UserSigBean) responseObj;
        // A null payload ends the call with no listener notified.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
