/*
 * Relays one request outcome to a wrapped listener, narrowing success payloads to ApplyExamBean
 * and passing failures through unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.ApplyExamBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import util.CoreRequestContext;

public class ApplyExamForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * Only the listener is kept; the context argument is unused.
     */
    public ApplyExamForwarder(CoreRequestContext model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ApplyExamBean message = (ApplyExamBean) responseObj;
        // Null payloads are dropped, so the listener gets no callback at all.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
