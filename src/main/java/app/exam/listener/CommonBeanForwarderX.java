/*
 * Adapts a response for a wrapped listener: success payloads are cast to CommonBean, failures are
 * forwarded untouched.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import api.ApiUrls;

public class CommonBeanForwarderX implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ApiUrls argument is not used or kept.
     */
    public CommonBeanForwarderX(ApiUrls model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        CommonBean message = (CommonBean) responseObj;
        // A null payload ends the call without notifying the listener.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
