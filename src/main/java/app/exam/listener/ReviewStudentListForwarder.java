/*
 * Passes a response on to the wrapped listener, narrowing success payloads to StudentListBean and
 * relaying failures unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import util.CoreRequestContext;

public class ReviewStudentListForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The CoreRequestContext argument is unused; the listener is the only field.
     */
    public ReviewStudentListForwarder(CoreRequestContext model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        StudentListBean message = (StudentListBean) responseObj;
        // A null payload is swallowed, so the listener gets no callback for it.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
