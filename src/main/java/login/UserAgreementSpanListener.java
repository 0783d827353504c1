package login;

import android.text.style.ClickableSpan;
import android.view.View;

import com.melmevan.artexam.organ.view.activity.login.LoginAct;
import com.melmevan.artexam.organ.view.activity.login.PrivacyServiceAct;

/**
 * A link in the privacy dialog's text: opens the user agreement and privacy policy page.
 */
public class UserAgreementSpanListener extends ClickableSpan {
    public final LoginAct activity;

    public UserAgreementSpanListener(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(PrivacyServiceAct.class);
    }
}
