/*
 * Relays a response to the wrapped listener, casting success payloads to ReviewDetailsBean and
 * passing failures through unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.ReviewDetailsBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import util.CoreRequestContext;

public class ReviewDetailsForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The CoreRequestContext argument is neither stored nor read.
     */
    public ReviewDetailsForwarder(CoreRequestContext model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ReviewDetailsBean message = (ReviewDetailsBean) responseObj;
        // A null payload stops here, leaving the listener without a success or failure call.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
