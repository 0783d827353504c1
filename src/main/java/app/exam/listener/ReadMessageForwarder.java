/*
 * Passes a response to the wrapped listener, narrowing success payloads to CommonBean and
 * forwarding failures unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class ReadMessageForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * Only the listener is kept; the model argument is ignored.
     */
    public ReadMessageForwarder(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        CommonBean message = (CommonBean) responseObj;
        // Non-CommonBean payloads throw ClassCastException here; null payloads are dropped without
        // any callback.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
