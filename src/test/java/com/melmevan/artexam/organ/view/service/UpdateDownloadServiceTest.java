/*
 * Robolectric tests of UpdateDownloadService. download marks "isDownLoading" true in MMKV and
 * starts the service with the APK's URL and version. The tests then wait until the service sets
 * the flag back to false, whether the download succeeded or failed. On success, the notification,
 * the saved file, the installer intent and stopSelf are checked; an APK that no version record
 * names gives the 404 toast instead.
 */
package com.melmevan.artexam.organ.view.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.melmevan.artexam.organ.TestSession;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The update APK is downloaded from the server, its progress shown, then handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadServiceTest {

    @Test
    public void downloadsTheApkReportingProgressThenOpensTheInstaller() throws Exception {
        TestSession.start();
        // The server serves a download only when a version record names it, so this row makes
        // organ-1.0.5.apk available.
        TestSession.row("versions", "appType", "2").fluentPut("code", "1.0.5").put("url", "${server}/download/organ-1.0.5.apk");
        UpdateDownloadService service = download("organ-1.0.5.apk");
        // The notification with id 1013 already shows 0% right after startCommand, before any
        // bytes have arrived.
        assertEquals("下载进度:0%", shadowOf(service.notificationManager).getNotification(1013)
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The default is true, so an unset key keeps the wait going instead of ending it early.
        TestSession.await(() -> !MMKV.defaultMMKV().decodeBool("isDownLoading", true));
        assertEquals(100, service.progress);
        assertEquals("下载进度:100%", service.notificationBuilder.build().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved file name differs from the URL's organ-1.0.5.apk.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "update/example_organ1.0.5.apk");
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Only the APK that a version record names is served. */
    @Test
    public void anApkNoVersionNamesIsRefused() throws Exception {
        TestSession.start();
        UpdateDownloadService service = download("organ-9.9.9.apk");
        TestSession.await(() -> !MMKV.defaultMMKV().decodeBool("isDownLoading", true));
        assertEquals("下载失败:HTTP 404", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static UpdateDownloadService download(String name) {
        // Set before the service starts, so the wait sees true until the service itself clears it.
        MMKV.defaultMMKV().encode("isDownLoading", true);
        // Both tests pass version "1.0.5", even when asking for organ-9.9.9.apk.
        Intent start = new Intent().putExtra("apk_url", System.getProperty("exam.server") + "/download/" + name).putExtra("apk_version", "1.0.5");
        // create and then startCommand(flags 0, startId 1) run the service's start synchronously;
        // the download finishes later, hence the waits.
        return Robolectric.buildService(UpdateDownloadService.class, start).create().startCommand(0, 1).get();
    }
}
