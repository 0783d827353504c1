/*
 * Relays a response to a caller's listener; success payloads are narrowed by cast and failures
 * pass through as the same exception.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.UpdateBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

/**
 * Forwards an UpdateBean to the wrapped listener. The first argument is not stored.
 */
public class UpdateForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    public UpdateForwarder(Object urls, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // A non-UpdateBean payload throws ClassCastException; a null one is dropped, so no
        // callback runs.
        UpdateBean message = (UpdateBean) responseObj;
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
