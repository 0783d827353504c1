/*
 * Forwards each outcome to a wrapped listener, narrowing success payloads to ExamListBean;
 * failures pass through untouched.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class ExamListForwarderO implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The model parameter is not read; the listener is the only state.
     */
    public ExamListForwarderO(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ExamListBean message = (ExamListBean) responseObj;
        // A null payload returns quietly, so the listener never hears of it.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
