/*
 * Passes a response to a wrapped listener, casting success payloads to ExamListBean and forwarding
 * failures unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class ExamListForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The model argument is ignored; only the listener is held.
     */
    public ExamListForwarder(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ExamListBean message = (ExamListBean) responseObj;
        // Null payloads are dropped; payloads of any other type throw ClassCastException at the
        // cast.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
