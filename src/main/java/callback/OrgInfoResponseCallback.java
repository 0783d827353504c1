/*
 * Narrows the parsed organisation info response to OrgInfoBean before handing it to the caller's
 * listener.
 */
package callback;

import com.melmevan.artexam.organ.bean.mine.OrgInfoBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

/**
 * Forwards a OrgInfoBean to the wrapped listener. The model argument is ignored after construction.
 */
public class OrgInfoResponseCallback implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * The first argument is not kept, so null is accepted.
     */
    public OrgInfoResponseCallback(Object model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // A response of another type throws ClassCastException here; a null one is skipped,
        // leaving the listener with no callback at all.
        OrgInfoBean message = (OrgInfoBean) responseObj;
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        // Failures pass through unchanged.
        listener.onFailure(reasonObj);
    }
}
