package com.melmevan.artexam.organ.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login, password-reset and agreement screens open with their views bound. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void noServer() {
        // Requests sent at launch fail at once: these tests need no backend.
        System.setProperty("exam.server", "http://127.0.0.1:9");
    }

    @Test
    public void loginOpensWithThePrivacyDialogOnTheFirstRun() {
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        assertTrue(act.privacyDialog.isShowing());
        assertEquals("我已阅读并同意《用户协议》和《隐私协议》", act.tv_login_agreement.getText().toString());
        assertNotNull(act.presenter);
    }

    @Test
    public void forgetOpens() {
        ForgetAct act = Robolectric.buildActivity(ForgetAct.class).setup().get();
        assertNotNull(act.edt_phone);
        assertNotNull(act.presenter);
    }

    @Test
    public void privacyPageOpens() {
        PrivacyServiceAct act = Robolectric.buildActivity(PrivacyServiceAct.class).setup().get();
        assertEquals("用户协议与隐私政策", act.tv_title_bar_txt.getText().toString());
    }
}
