/*
 * Relays one response to the wrapped listener, casting success payloads to CommonBean; failures
 * pass through as the same exception.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class ModifyPwdForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The model parameter is never used.
     */
    public ModifyPwdForwarder(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        CommonBean message = (CommonBean) responseObj;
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
