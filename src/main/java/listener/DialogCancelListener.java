package listener;

import android.view.View;

import com.melmevan.artexam.organ.view.activity.mine.CancelAccountAct;

/**
 * The cancel icon of the account-cancellation dialog: closes the dialog and sends nothing.
 */
public class DialogCancelListener implements View.OnClickListener {
    public final CancelAccountAct activity;

    public DialogCancelListener(CancelAccountAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
