package listener;

import android.view.View;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.view.activity.mine.CancelAccountAct;

import api.ApiUrls;
import app.exam.listener.CancelAccountForwarder;
import app.profile.CancelAccountCallback;
import app.profile.CancelAccountPresenter;
import common.ToastUtils;
import model.CancelAccountModelImpl;

/**
 * The confirm icon of the account-cancellation dialog: closes the dialog and asks the server to
 * cancel the logged-in account; CancelAccountCallback then clears the session.
 */
public class DialogConfirmListener implements View.OnClickListener {
    public final CancelAccountAct activity;

    public DialogConfirmListener(CancelAccountAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        CancelAccountPresenter presenter = activity.presenter;
        CancelAccountCallback callback = new CancelAccountCallback(presenter);
        CancelAccountForwarder forwarder = new CancelAccountForwarder((CancelAccountModelImpl) presenter.model, callback);
        ToastUtils.post(ApiUrls.CANCEL_ACCOUNT_URL, null, forwarder, CommonBean.class);
    }
}
