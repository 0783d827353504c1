/*
 * Tests SettingsAct and the account screens it opens, for the teacher session started before each
 * test. settings() builds the activity and waits for updateBean, the version info from the server.
 * Tests edit server rows directly, the versions row for appType "2" and the teacher's users row,
 * then reopen screens to see the effect. logsIn runs the login screen that an account screen
 * started and reports whether the server accepts a given password, so a password change or account
 * deletion is checked end to end.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.TestSession;
import com.melmevan.artexam.organ.view.activity.MainAct;
import com.melmevan.artexam.organ.view.activity.login.LoginAct;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import examserver.ExamServer;

/** The settings screen and the account screens it opens, for the signed-in teacher. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void signIn() throws Exception {
        TestSession.start();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent next() {
        // Reads from the application's queue, so it sees starts made by any activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static SettingsAct settings() throws Exception {
        SettingsAct act = Robolectric.buildActivity(SettingsAct.class).setup().get();
        // The version request is asynchronous. Version assertions need updateBean set first.
        TestSession.await(() -> act.updateBean != null);
        return act;
    }

    /** All-files access refused: the app's own cache needs none. */
    private static Context noAllFilesAccess() {
        Context app = RuntimeEnvironment.getApplication();
        // MODE_ERRORED refuses all-files access. The test files sit in getCacheDir, so sizing and
        // clearing them must still work without it.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        return app;
    }

    private static void raiseServerVersion(int must) {
        // fluentPut returns the row, so "must" is set in the same chain. "1.0.5" is newer than the
        // installed "1.0.4".
        TestSession.row("versions", "appType", "2").fluentPut("code", "1.0.5").put("must", must);
    }

    /** The login screen the account screens opened: true when the teacher's phone and this password log in. */
    private static boolean logsIn(Intent login, String password) throws Exception {
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        // Marks consent as given so no privacy dialog covers the form.
        MMKV.defaultMMKV().encode("is_first_run", false);
        LoginAct act = Robolectric.buildActivity(LoginAct.class, login).setup().get();
        act.edt_login_phone.setText("13900000002");
        act.edt_login_password.setText(password);
        TestSession.click(act.tv_login_agreement);
        // Cleared so that toast() stays null until this attempt answers. Otherwise an earlier
        // toast would end the wait at once.
        ShadowToast.reset();
        act.tv_login_commit.performClick();
        // Success finishes the screen, while a refusal shows a toast, so either ends the wait.
        TestSession.await(() -> act.isFinishing() || toast() != null);
        return act.isFinishing();
    }

    @Test
    public void settingsShowThePhoneTheCacheAndTheVersionFlaggingANewerOne() throws Exception {
        Context app = noAllFilesAccess();
        // 3072 bytes are shown as "3K", that is 3072 / 1024.
        Files.write(new File(app.getCacheDir(), "page.html").toPath(), new byte[3072]);
        SettingsAct act = settings();
        assertEquals("13900000002", act.tv_phone.getText().toString());
        assertEquals("3K", act.tv_cache.getText().toString());
        assertEquals("1.0.4", act.tv_version.getText().toString());
        assertEquals(View.GONE, act.view_red_circle.getVisibility());

        raiseServerVersion(0);
        SettingsAct again = settings();
        assertEquals(View.VISIBLE, again.view_red_circle.getVisibility());
        assertEquals("发现新版本,去更新", again.tv_version.getText().toString());
        // With must set to 0, a newer version raises the flag but opens no dialog by itself.
        assertNull(ShadowDialog.getLatestDialog());
        // Versions compare part by part: for "1.1" against "1.0.4", the first parts tie at 1 and
        // then 1 beats 0.
        TestSession.row("versions", "appType", "2").put("code", "1.1"); // newer than 1.0.4 part by part
        assertEquals(View.VISIBLE, settings().view_red_circle.getVisibility());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        Context app = noAllFilesAccess();
        File cached = new File(app.getCacheDir(), "image_cache");
        // 2048 bytes are shown as "2K".
        Files.write(cached.toPath(), new byte[2048]);
        SettingsAct act = settings();
        assertEquals("2K", act.tv_cache.getText().toString());
        TestSession.click(act.layout_clear_cache);
        assertEquals("0K", act.tv_cache.getText().toString());
        assertEquals("清除缓存成功", toast());
        assertFalse(cached.exists());
    }

    @Test
    public void manualCheckSaysUpToDateOrOffersTheUpdateWhichDownloadsOnceInstallsAreAllowed() throws Exception {
        SettingsAct act = settings();
        // Installs from this app are not allowed yet.
        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(false);
        TestSession.click(act.layout_version_update);
        // The server version still equals the installed one at this point.
        TestSession.await(() -> "已经是最新版本".equals(toast()));

        raiseServerVersion(0);
        TestSession.click(act.layout_version_update);
        TestSession.await(() -> act.popupView != null);
        ConfirmPopupView popup = TestSession.popup();
        // With must set to 0 the update is optional, so the cancel button is shown.
        assertEquals(View.VISIBLE, popup.tv_cancel.getVisibility());
        popup.tv_confirm.performClick();
        // Without install permission, confirming opens the unknown-sources settings screen and
        // starts no download service.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(act).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(true);
        TestSession.click(act.layout_version_update);
        // Waits for a new popup instance, not the one from the first check.
        TestSession.await(() -> act.popupView != popup);
        TestSession.popup().tv_confirm.performClick();
        // The download service receives the server's version string.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("1.0.5", download.getStringExtra("apk_version"));
        assertFalse(act.popupView.isShow());
        TestSession.click(act.layout_version_update);
        // A further check while downloading answers with a toast instead of a popup.
        assertEquals("下载中，请稍后", toast());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        TestSession.click(settings().layout_change_pwd);
        ModifyPwdAct act = Robolectric.buildActivity(ModifyPwdAct.class, next()).setup().get();
        assertEquals("修改密码", act.tv_title_bar_txt.getText().toString());
        act.edt_now_pwd.setText("tea123456");
        act.edt_new_pwd.setText("abc12345");
        act.edt_confirm_pwd.setText("abc12345");
        act.iv_submit.performClick();
        TestSession.await(act::isFinishing);
        assertEquals("修改成功", toast());
        // A successful change clears the stored token and starts the login screen.
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        Intent login = next();
        // The same login intent is reused for both attempts.
        assertFalse(logsIn(login, "tea123456"));
        assertEquals("用户名或密码错误", toast());
        assertTrue(logsIn(login, "abc12345"));
    }

    @Test
    public void passwordChangeChecksEachFieldAndTheCurrentPassword() throws Exception {
        ModifyPwdAct act = Robolectric.buildActivity(ModifyPwdAct.class).setup().get();
        // Each row holds the current, new and confirm passwords, then the expected toast.
        // "abcdefgh" fails the letters-and-digits rule. The last row passes every local check and
        // is refused by the server.
        String[][] cases = {
                {"", "abc12345", "abc12345", "请输入当前密码"},
                {"tea123456", "", "", "请输入新的密码"},
                {"tea123456", "abcdefgh", "abcdefgh", "请输入8-16位数字和字母的组合"},
                {"tea123456", "abc12345", "", "请输入确认密码"},
                {"tea123456", "abc12345", "abc123456", "新密码与确认密码不一致"},
                {"wrong1234", "abc12345", "abc12345", "原密码错误"}};
        for (String[] c : cases) {
            act.edt_now_pwd.setText(c[0]);
            act.edt_new_pwd.setText(c[1]);
            act.edt_confirm_pwd.setText(c[2]);
            TestSession.click(act.iv_submit);
            // Neighbouring rows expect different toasts, so each wait needs this row's own answer.
            TestSession.await(() -> c[3].equals(toast()));
        }
        // No attempt changed the stored password.
        assertEquals("tea123456", TestSession.row("users", "userId", "u2").getString("password"));
        assertFalse(act.isFinishing());
    }

    @Test
    public void cancellingTheAccountAsksFirstThenEndsIt() throws Exception {
        TestSession.click(settings().layout_cancel_account);
        CancelAccountAct act = Robolectric.buildActivity(CancelAccountAct.class, next()).setup().get();
        TestSession.click(act.tv_cancel_account);
        // The confirm dialog names the account's phone.
        assertEquals("确认注销：13900000002", ((TextView) act.dialog.findViewById(R.id.dialog_cancel_content)).getText().toString());
        // iv_cancel closes the dialog and leaves the user row in place.
        TestSession.click(act.dialog.findViewById(R.id.iv_cancel));
        assertFalse(act.dialog.isShowing());
        assertEquals("u2", TestSession.row("users", "userId", "u2").getString("userId"));

        TestSession.click(act.tv_cancel_account);
        act.dialog.findViewById(R.id.iv_cancel_account).performClick();
        TestSession.await(act::isFinishing);
        // Confirming deletes the user row and clears the session flags.
        assertNull(TestSession.row("users", "userId", "u2"));
        assertFalse(MMKV.defaultMMKV().decodeBool("is_login", false));
        assertNull(MMKV.defaultMMKV().decodeString("teaNum"));
        // The deleted account cannot log in with its old password.
        assertFalse(logsIn(next(), "tea123456"));
    }

    @Test
    public void logoutEndsTheSessionAndLeavesForTheLoginScreen() throws Exception {
        // MainAct is built first so that logging out can be seen to finish it too.
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        SettingsAct act = settings();
        act.iv_logout.performClick();
        TestSession.await(act::isFinishing);
        assertTrue(main.isFinishing());
        // Logout removes the session's token from the server's tokens map.
        assertFalse(ExamServer.data.getJSONObject("tokens").containsKey("teacher-token"));
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertNull(MMKV.defaultMMKV().decodeString("user_type"));
        assertEquals(LoginAct.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void thePhoneRowOpensTheChangePhoneScreenWhichGoesBack() throws Exception {
        TestSession.click(settings().layout_change_phone);
        ModifyPhoneAct act = Robolectric.buildActivity(ModifyPhoneAct.class, next()).setup().get();
        act.iv_title_bar_back.performClick();
        assertTrue(act.isFinishing());
    }
}
