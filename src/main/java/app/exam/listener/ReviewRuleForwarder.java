/*
 * Forwards a response to a wrapped listener, with success payloads cast to ReviewRuleBean and
 * failures handed over as received.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.exam.ReviewRuleBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import api.ApiUrls;

public class ReviewRuleForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The ApiUrls argument is ignored; only the listener is kept.
     */
    public ReviewRuleForwarder(ApiUrls model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ReviewRuleBean message = (ReviewRuleBean) responseObj;
        // Null payloads are dropped; other types fail the cast with ClassCastException.
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
