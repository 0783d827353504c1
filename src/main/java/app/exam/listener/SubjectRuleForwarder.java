/*
 * Passes a response to the wrapped listener, narrowing success payloads to SubjectRuleDetailBean
 * and forwarding failures unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.SubjectRuleDetailBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

public class SubjectRuleForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ExamApiClient argument is ignored; only the listener is kept.
     */
    public SubjectRuleForwarder(ExamApiClient examApiClient, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        SubjectRuleDetailBean message = (SubjectRuleDetailBean) responseObj;
        // A null payload returns without notifying the listener; another type throws
        // ClassCastException.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
