package login;

import android.app.Activity;
import android.view.View;

import com.melmevan.artexam.organ.view.activity.login.LoginAct;

import base.AppManager;

/**
 * The privacy dialog's refuse button: closes the dialog and every open screen, leaving the app.
 */
public class RefuseClickListener implements View.OnClickListener {
    public final LoginAct activity;

    public RefuseClickListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.privacyDialog.dismiss();
        for (Activity opened : AppManager.getInstance().activities) {
            opened.finish();
        }
    }
}
