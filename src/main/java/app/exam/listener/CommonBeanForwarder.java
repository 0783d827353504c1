/*
 * Forwards a response to the wrapped listener after casting success payloads to CommonBean;
 * failures go through unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import common.ToastUtils;

public class CommonBeanForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * apiClient accepts any object and is not kept.
     */
    public CommonBeanForwarder(Object apiClient, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        CommonBean message = (CommonBean) responseObj;
        // Null payloads are swallowed; non-null ones of another type fail the cast with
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
