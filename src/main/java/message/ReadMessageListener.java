/*
 * When the server confirms a read, marks the row at the activity's clickedPosition with status 1
 * and redraws only that row. A failure shows the error as a toast.
 */
package message;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.MessageListAct;

import common.ToastUtils;

/**
 * 消息已读回调: the tapped message is shown as read.
 */
public class ReadMessageListener implements DisposeDataListener {

    public final MessageListPresenter presenter;

    public ReadMessageListener(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        MessageListAct act = presenter.view;
        // clickedPosition is read when the reply arrives, not when the request was sent, so it
        // must still index the same row by then.
        act.dataList.get(act.clickedPosition).setStatus(1);
        act.adapter.notifyItemChanged(act.clickedPosition);
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        ToastUtils.showToast(okHttpException.getErrorMsg().toString());
    }
}
