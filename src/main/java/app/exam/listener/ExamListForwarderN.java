/*
 * Relays a response to the wrapped listener, with success payloads typed as ExamListBean and
 * failures passed along as the same exception.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class ExamListForwarderN implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * Stores the listener only; the model goes unused.
     */
    public ExamListForwarderN(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ExamListBean message = (ExamListBean) responseObj;
        // No callback fires for a null payload.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
