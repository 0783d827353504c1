/*
 * Hands a response to the wrapped listener, with success payloads cast to ExamListBean and
 * failures relayed untouched.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import common.ToastUtils;

public class MyExamListForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ToastUtils argument goes unused; only the listener is held.
     */
    public MyExamListForwarder(ToastUtils model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ExamListBean message = (ExamListBean) responseObj;
        // Null successes are dropped rather than forwarded, so the caller sees neither callback.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
