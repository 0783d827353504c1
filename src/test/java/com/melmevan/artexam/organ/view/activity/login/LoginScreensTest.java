/*
 * Tests the login side against an ExamServer started before each test, whose data the tests read
 * and edit directly: SMS codes, tokens and users. The MMKV flag is_first_run decides whether
 * LoginAct shows its privacy dialog; login() clears the flag so most tests start on the bare form.
 * Helpers read the latest toast, take the next started activity and read the code the server
 * issued for a phone. signIn fills phone and password, ticks the agreement and submits. A
 * successful login shows up as the activity finishing, MainAct being started, and session keys
 * written to MMKV.
 */
package com.melmevan.artexam.organ.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static com.melmevan.artexam.organ.TestSession.click;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.TestSession;
import com.melmevan.artexam.organ.view.activity.MainAct;
import com.melmevan.artexam.organ.view.activity.mine.SettingsAct;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import examserver.ExamServer;

/** The login side against the exam server: consent, agreement, login modes, SMS code, login, reset, exit. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void server() throws Exception {
        // Starts the server before each test. Tests reach its state through ExamServer.data.
        TestSession.startServer();
    }

    private static LoginAct login() {
        // Marks consent as given so no privacy dialog is shown and taps reach the form.
        MMKV.defaultMMKV().encode("is_first_run", false);
        return Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    private static void clickSpans(TextView text) {
        // Fires each ClickableSpan in the text directly, with no touch coordinates. Callers count
        // the activities these spans start through next().
        for (ClickableSpan span : ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(text);
        }
    }

    private static String next(Activity act) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // starts in order. null means nothing more was started.
        Intent intent = shadowOf(act).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String sms(String phone) {
        // Reads the code the server stored for this phone straight from its data.
        return ExamServer.data.getJSONObject("smsCodes").getString(phone);
    }

    /**
     * tv_login_agreement toggles the tick. A caller that has already ticked it must untick first,
     * or this click clears it.
     */
    private static void signIn(LoginAct act, String phone, String password) {
        act.edt_login_phone.setText(phone);
        act.edt_login_password.setText(password);
        click(act.tv_login_agreement);
        click(act.tv_login_commit);
    }

    @Test
    public void privacyConsentIsShownOnceAgreeStaysRefuseLeaves() {
        // Built without login(), so the first-run state stays and the dialog is shown.
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        assertTrue(act.privacyDialog.isShowing());
        // An ACTION_UP at negative coordinates lands outside the dialog's window. The dialog
        // staying open shows that outside touches do not dismiss it.
        act.privacyDialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -100, -100, 0)); // a tap outside it
        assertTrue(act.privacyDialog.isShowing());
        click(act.privacyDialog.findViewById(R.id.tv_agree));
        assertFalse(act.privacyDialog.isShowing());
        assertFalse(act.isFinishing());
        // Once consent is given, a new LoginAct creates no dialog at all.
        assertNull(Robolectric.buildActivity(LoginAct.class).setup().get().privacyDialog);

        // Restores the first-run state so the next screen shows the dialog again.
        MMKV.defaultMMKV().encode("is_first_run", true);
        LoginAct refused = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(refused.privacyDialog.findViewById(R.id.tv_refuse));
        assertFalse(refused.privacyDialog.isShowing());
        assertTrue(refused.isFinishing());
        // Refusing finishes not only the refusing screen but also the earlier, already agreed one.
        assertTrue(act.isFinishing());
    }

    @Test
    public void agreementPageOpensFromTheConsentTheLoginLineAndSettings() {
        String page = PrivacyServiceAct.class.getName();
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        clickSpans(act.privacyDialog.findViewById(R.id.privacy_text));
        clickSpans(act.tv_login_agreement);
        // Together, the dialog text and the login line start the agreement page four times, once
        // per fired span.
        for (int i = 0; i < 4; i++) {
            assertEquals(page, next(act));
        }
        SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
        click(settings.layout_stu_agreement);
        click(settings.layout_privacy_agreement);
        assertEquals(page, next(settings));
        assertEquals(page, next(settings));

        PrivacyServiceAct privacy = Robolectric.buildActivity(PrivacyServiceAct.class).setup().get();
        assertEquals("用户协议与隐私政策", privacy.tv_title_bar_txt.getText().toString());
        // The page URL is the exam.server system property followed by the policy path.
        assertEquals(System.getProperty("exam.server") + "/doc/privacy_policy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        click(privacy.iv_title_bar_back);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void agreementTickModeSwitchAndPasswordEye() {
        LoginAct act = login();
        click(act.tv_login_agreement);
        assertTrue(act.agreementChecked);
        // assertSame compares against the icon instances the activity holds, not just equal
        // drawables.
        assertSame(act.checkedAgreementIcon, act.tv_login_agreement.getCompoundDrawables()[0]);
        click(act.tv_login_agreement);
        assertSame(act.uncheckedAgreementIcon, act.tv_login_agreement.getCompoundDrawables()[0]);

        // tv_login_code switches the mode, and its text then names the other mode.
        click(act.tv_login_code);
        assertEquals("密码登录", act.tv_login_code.getText().toString());
        assertEquals(View.GONE, act.rl_login_pass.getVisibility());
        assertEquals(View.VISIBLE, act.rl_login_code.getVisibility());
        click(act.tv_login_code);
        assertEquals("验证码登录", act.tv_login_code.getText().toString());
        assertEquals(View.VISIBLE, act.rl_login_pass.getVisibility());
        assertEquals(View.GONE, act.rl_login_code.getVisibility());

        act.edt_login_password.setText("secret");
        click(act.aiv_login_eye);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, act.edt_login_password.getInputType());
        assertEquals(R.drawable.icon_login_eye_on, shadowOf(act.aiv_login_eye.getDrawable()).getCreatedFromResId());
        // After the password is revealed, the cursor sits at the end: 6 is the length of "secret".
        assertEquals(6, act.edt_login_password.getSelectionEnd());
        click(act.aiv_login_eye);
        // Hiding the password again restores a text class with the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, act.edt_login_password.getInputType());
        assertEquals(R.drawable.icon_login_eye_off, shadowOf(act.aiv_login_eye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void smsCodeRunsTheCountdownAndLogsIn() throws Exception {
        LoginAct act = login();
        click(act.tv_login_code);
        act.edt_login_phone.setText("13900000002");
        // In code mode only the phone is needed to request a code.
        click(act.tv_get_login_code);
        TestSession.await(() -> "发送成功".equals(toast()));
        assertFalse(act.tv_get_login_code.isEnabled());
        // While counting down, the button shows digits followed by "s".
        assertTrue(act.tv_get_login_code.getText().toString().matches("\\d+s"));
        // Sixty simulated seconds on the main looper run out the countdown, which re-enables the
        // button and restores its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(act.tv_get_login_code.isEnabled());
        assertEquals("获取验证码", act.tv_get_login_code.getText().toString());

        act.edt_login_code.setText(sms("13900000002"));
        click(act.tv_login_agreement);
        click(act.tv_login_commit);
        TestSession.await(act::isFinishing);
        assertEquals(MainAct.class.getName(), next(act));
        // The user type comes from the server's user record.
        assertEquals("SysTeacher", MMKV.defaultMMKV().decodeString("user_type"));
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() throws Exception {
        LoginAct act = login();
        signIn(act, "13800000001", "org123456");
        TestSession.await(act::isFinishing);
        assertEquals(MainAct.class.getName(), next(act));
        MMKV kv = MMKV.defaultMMKV();
        // The stored token is a key in the server's tokens map, and its value is the logged-in
        // user's id.
        assertEquals("u1", ExamServer.data.getJSONObject("tokens").getString(kv.decodeString("token")));
        assertTrue(kv.decodeBool("is_login", false));
        assertEquals("u1", kv.decodeString("userId"));
        assertEquals("org1", kv.decodeString("refId"));
        assertEquals("org1", kv.decodeString("teaId"));
        assertEquals("星光艺术培训中心", kv.decodeString("teaName"));
        assertEquals("13800000001", kv.decodeString("phoneNumber"));
        assertEquals("BizOrganization", kv.decodeString("user_type"));
        assertEquals("org1", kv.decodeString("orgId"));
    }

    @Test
    public void wrongPasswordUnknownPhoneAndUnknownRoleStayOnLogin() throws Exception {
        LoginAct act = login();
        signIn(act, "13800000001", "wrong");
        TestSession.await(() -> "用户名或密码错误".equals(toast()));
        click(act.tv_login_agreement); // untick: signIn ticks it again

        act.edt_login_phone.setText("13700000000");
        click(act.tv_get_login_code);
        TestSession.await(() -> "该手机号未注册".equals(toast()));

        // Cloning leaves u2's own row untouched while the copy gets a new id, phone and role.
        JSONObject student = (JSONObject) TestSession.row("users", "userId", "u2").clone();
        student.put("userId", "u9");
        student.put("username", "13700000009");
        // The password stays u2's, so the refusal that follows comes from the role alone.
        student.put("userType", "SysStudent");
        ExamServer.data.getJSONArray("users").add(student);
        signIn(act, "13700000009", "tea123456");
        TestSession.await(() -> "登录账号身份错误".equals(toast()));
        // A refused role writes no token and no login flag, and starts nothing.
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertFalse(MMKV.defaultMMKV().decodeBool("is_login", false));
        assertFalse(act.isFinishing());
        assertNull(next(act));
    }

    @Test
    public void emptyFieldsAndTheUntickedAgreementAreRefused() {
        LoginAct act = login();
        // The form checks the phone first, then the password, then the agreement tick.
        click(act.tv_login_commit);
        assertEquals("请输入手机号", toast());
        act.edt_login_phone.setText("13800000001");
        click(act.tv_login_commit);
        assertEquals("请输入密码", toast());
        act.edt_login_password.setText("org123456");
        click(act.tv_login_commit);
        assertEquals("请勾选阅读《用户协议》和《隐私协议》", toast());
        // In code mode, with the phone still set and the agreement ticked, a missing code is
        // refused.
        click(act.tv_login_code);
        click(act.tv_login_agreement);
        click(act.tv_login_commit);
        assertEquals("请输入验证码", toast());
        // An empty phone also blocks the code request.
        act.edt_login_phone.setText("");
        click(act.tv_get_login_code);
        assertEquals("请输入手机号", toast());

        ForgetAct forget = Robolectric.buildActivity(ForgetAct.class).setup().get();
        // ForgetAct checks the phone before requesting a code. On submit it checks the code and
        // then the password.
        click(forget.act_forget_code_pass_get);
        assertEquals("请输入手机号", toast());
        forget.edt_phone.setText("13800000001");
        click(forget.act_forget_code_submit);
        assertEquals("请输入验证码", toast());
        forget.edt_code.setText("123456");
        click(forget.act_forget_code_submit);
        assertEquals("请输入密码", toast());
        // None of these refusals closes either screen.
        assertFalse(act.isFinishing() || forget.isFinishing());
        click(forget.act_forget_back_login);
        assertTrue(forget.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithACodeThenLogsIn() throws Exception {
        LoginAct act = login();
        click(act.tv_login_forget);
        // Builds ForgetAct from the intent the login screen started, so it opens as the tap would
        // open it.
        ForgetAct forget = Robolectric.buildActivity(ForgetAct.class, shadowOf(act).getNextStartedActivity()).setup().get();
        forget.edt_phone.setText("13900000002");
        click(forget.act_forget_code_pass_get);
        // The button disables once the code request goes through.
        TestSession.await(() -> !forget.act_forget_code_pass_get.isEnabled());
        forget.edt_code.setText(sms("13900000002"));
        forget.edt_password.setText("new654321");
        click(forget.act_forget_code_submit);
        TestSession.await(forget::isFinishing);
        assertEquals("修改成功", toast());

        // The server now accepts the new password for login.
        signIn(act, "13900000002", "new654321");
        TestSession.await(act::isFinishing);
        assertEquals(MainAct.class.getName(), next(act));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        LoginAct act = login();
        // Both presses use the same event, and no time passes between them, so the second falls
        // inside the window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(act.isFinishing());
        // Makes System.exit throw instead of ending the JVM. checkPermission allows everything
        // else, including putting the manager back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not exit");
        } catch (SecurityException exited) {
            // The activity is already finishing when the exit is attempted.
            assertTrue(act.isFinishing());
        } finally {
            // Removes the manager so later tests can exit normally.
            System.setSecurityManager(null);
        }
    }
}
