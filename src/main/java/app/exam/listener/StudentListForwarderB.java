/*
 * Relays one response to the wrapped listener, with success payloads cast to StudentListBean and
 * failures forwarded as the same exception.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class StudentListForwarderB implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * Keeps only the listener; the model goes unused.
     */
    public StudentListForwarderB(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        StudentListBean message = (StudentListBean) responseObj;
        // Null payloads produce no callback; non-StudentListBean ones throw ClassCastException.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
