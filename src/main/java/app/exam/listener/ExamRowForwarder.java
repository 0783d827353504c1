/*
 * Relays a response to the wrapped listener, casting success payloads to the nested
 * ExamListBean.RowBean type and passing failures through.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

public class ExamRowForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ExamApiClient argument is ignored.
     */
    public ExamRowForwarder(ExamApiClient examApiClient, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ExamListBean.RowBean message = (ExamListBean.RowBean) responseObj;
        // A null payload is dropped without calling the listener; any other non-RowBean payload
        // throws ClassCastException.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
