/*
 * After the server clears unread messages, reloads the message screen from the first page through
 * the presenter. A failure only shows the error as a toast.
 */
package message;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.MessageListAct;

import common.ToastUtils;

/**
 * 清除未读回调: the list is loaded again from the first page.
 */
public class ClearMessagesListener implements DisposeDataListener {

    public final MessageListPresenter presenter;

    public ClearMessagesListener(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        MessageListAct act = presenter.view;
        // pageIndex is reset on the activity itself, so its counter matches the page requested;
        // page "1" makes loadMessages clear the old rows before adding the new ones.
        act.pageIndex = 1;
        presenter.loadMessages(String.valueOf(act.pageIndex), act.pageSize);
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        ToastUtils.showToast(okHttpException.getErrorMsg().toString());
    }
}
