/*
 * Robolectric checks of MainAct covering two behaviours. Its two radio buttons swap which of the
 * fragments tagged "0" and "1" is shown. Its start-up version check reads the first entry of the
 * server's "versions" array. When that entry is newer and forced, a confirm popup with no cancel
 * button appears. Confirming sends the user to the unknown-sources settings screen while installs
 * are not allowed, and once installs are allowed the settings result starts UpdateDownloadService.
 * Server data is edited before the activity is built because the check runs during setup.
 */
package com.melmevan.artexam.organ.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melmevan.artexam.organ.TestSession;
import com.melmevan.artexam.organ.view.service.UpdateDownloadService;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import examserver.ExamServer;

/** The Exam / Mine tabs and the start-up update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    @Test
    public void tabsSwitchBetweenExamAndMine() throws Exception {
        TestSession.start();
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        act.rb_mine.performClick();
        // The "1" fragment is awaited rather than read at once because it may not be added until
        // Mine is first chosen.
        TestSession.await(() -> act.getSupportFragmentManager().findFragmentByTag("1") != null);
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        act.rb_exa.performClick();
        // Each later click only swaps which fragment is hidden, and the test waits on that change
        // before reading the other fragment.
        TestSession.await(() -> act.getSupportFragmentManager().findFragmentByTag("1").isHidden());
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        act.rb_mine.performClick();
        TestSession.await(() -> act.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("1").isVisible());
    }

    @Test
    public void aNewerForcedVersionAsksTheInstallPermissionThenDownloads() throws Exception {
        TestSession.start();
        JSONObject version = ExamServer.data.getJSONArray("versions").getJSONObject(0);
        version.put("code", "1.1"); // newer than 1.0.4 part by part
        version.put("must", 1);
        // Installs are disallowed so that confirming asks for the permission first instead of
        // downloading.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        TestSession.await(() -> act.updatePopup != null);
        ConfirmPopupView popup = TestSession.popup();
        assertEquals("发现新版本", popup.title.toString());
        assertEquals(View.GONE, popup.tv_cancel.getVisibility());

        popup.tv_confirm.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // No service has started yet, because the download waits for the settings screen to come
        // back.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(true);
        // The result is delivered only after installs are allowed, and that is what lets the
        // activity go on to the download.
        shadowOf(act).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("1.1", download.getStringExtra("apk_version"));
        assertEquals(System.getProperty("exam.server") + "/download/organ-1.0.4.apk", download.getStringExtra("apk_url"));
        assertTrue(MMKV.defaultMMKV().decodeBool("isDownLoading", false));
        // The forced popup stays on screen while the download runs.
        assertTrue(popup.isShow());
    }
}
