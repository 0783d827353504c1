/*
 * Passes a request outcome on to the wrapped listener, typing success payloads as CommonBean and
 * handing failures over untouched.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class CancelAccountForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The model parameter is never read or stored.
     */
    public CancelAccountForwarder(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // Any other payload type throws ClassCastException here; a null payload ends the call
        // silently.
        CommonBean message = (CommonBean) responseObj;
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
