/*
 * Forwards a response to a wrapped listener, narrowing success payloads to MessageListBean and
 * handing failures through unchanged.
 */
package app.exam.listener;

import com.melmevan.artexam.organ.bean.main.MessageListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import model.CancelAccountModelImpl;

public class MessageListForwarder implements DisposeDataListener {

    public final DisposeDataListener listener;

    /**
     * Keeps the listener; the model argument is dropped.
     */
    public MessageListForwarder(CancelAccountModelImpl model, DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // A payload of another type throws ClassCastException; a null one reaches no callback.
        MessageListBean message = (MessageListBean) responseObj;
        if (message != null) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(OkHttpException reasonObj) {
        listener.onFailure(reasonObj);

    }
}
