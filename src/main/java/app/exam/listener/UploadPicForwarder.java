/*
 * Hands a response to the wrapped listener, casting success payloads to UploadPicBean and relaying
 * failures as received.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.UploadPicBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import common.ToastUtils;

public class UploadPicForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ToastUtils argument is unused; the listener is the only state.
     */
    public UploadPicForwarder(ToastUtils model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        UploadPicBean message = (UploadPicBean) responseObj;
        // Null payloads are dropped here without reaching either listener callback.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
