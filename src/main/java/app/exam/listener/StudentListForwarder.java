/*
 * Forwards a response to a wrapped listener, typing success payloads as StudentListBean and
 * handing failures on unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class StudentListForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The model argument is ignored; only the listener is retained.
     */
    public StudentListForwarder(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        StudentListBean message = (StudentListBean) responseObj;
        // A null payload is dropped here and the listener never learns of it.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
