/*
 * Relays success payloads as CommonBean and failures as-is to a wrapped listener, dropping null
 * successes.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class CommonBeanForwarderD implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * Ignores the model argument and keeps only the listener.
     */
    public CommonBeanForwarderD(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // A payload that is not a CommonBean throws ClassCastException before the listener is
        // reached.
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
