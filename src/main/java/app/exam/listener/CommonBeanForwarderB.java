/*
 * Hands a request outcome to the wrapped listener, casting success payloads to CommonBean and
 * relaying failures as received.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import common.ToastUtils;

public class CommonBeanForwarderB implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ToastUtils argument is unused; just the listener is stored.
     */
    public CommonBeanForwarderB(ToastUtils apiClient, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        CommonBean message = (CommonBean) responseObj;
        // Skips the listener entirely when the payload is null.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
