/*
 * Passes a response on to the wrapped listener, typing success payloads as CommonBean and relaying
 * failures unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

public class LogoutForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The first argument may be any object and is discarded.
     */
    public LogoutForwarder(Object model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        CommonBean message = (CommonBean) responseObj;
        // Null payloads are swallowed, so the listener gets no call.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
