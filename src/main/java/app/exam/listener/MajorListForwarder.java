/*
 * Relays a response to the wrapped listener, casting success payloads to MajorListBean and
 * forwarding failures as received.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.MajorListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import common.ToastUtils;

public class MajorListForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ToastUtils argument is ignored; only the listener is stored.
     */
    public MajorListForwarder(ToastUtils model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        MajorListBean message = (MajorListBean) responseObj;
        // On a null payload the listener is not called at all.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
