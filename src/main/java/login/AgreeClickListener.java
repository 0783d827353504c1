package login;

import android.view.View;

import com.melmevan.artexam.organ.view.activity.login.LoginAct;

/**
 * The privacy dialog's agree button: closes the dialog and leaves the user on the login page.
 */
public class AgreeClickListener implements View.OnClickListener {
    public final LoginAct activity;

    public AgreeClickListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.privacyDialog.dismiss();
    }
}
