/*
 * Relays a response to the wrapped listener, casting success payloads to ReviewWorksBean and
 * passing failures through untouched.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.ReviewWorksBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import api.ApiUrls;

public class ReviewWorksForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ApiUrls argument is not stored.
     */
    public ReviewWorksForwarder(ApiUrls model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ReviewWorksBean message = (ReviewWorksBean) responseObj;
        // Null payloads end the call without any listener callback; mismatched types throw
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
