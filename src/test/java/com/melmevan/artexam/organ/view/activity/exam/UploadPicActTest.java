/*
 * Tests UploadPicAct for exam "e2", which needs two camera photos, a top one and a bottom one,
 * before it can submit. Each tap area starts a capture through PictureSelector. shoot() plays the
 * camera app: it writes bytes into the file behind the requested output URI and returns RESULT_OK,
 * and the activity then uploads the photo into topBean or bottomBean. Setup grants the camera
 * permission, resets the library's static click time and registers an activity for the capture
 * intent. The all-files app-op mode decides whether a tap goes straight to the camera or first
 * opens the settings screen.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melmevan.artexam.organ.TestSession;
import com.luck.picture.lib.utils.DoubleUtils;
import com.melmevan.artexam.organ.bean.main.exam.PostExamResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The two photos of a culture exam's work, taken with the camera through PictureSelector, uploaded and submitted. */
@RunWith(RobolectricTestRunner.class)
public class UploadPicActTest {
    /**
     * The Robolectric application. Permissions, app-op modes and package-manager entries set on it
     * apply to the activity under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInWithACamera() throws Exception {
        TestSession.startOrganisation();
        // Granted up front so a capture tap never waits on a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Reset before every test so that a tap from an earlier test cannot throttle the first tap
        // in this one.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // PictureSelector's tap throttle, static
        // Registers an activity for ACTION_IMAGE_CAPTURE so that the capture intent the activity
        // sends resolves to a target.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** All-files access, granted or not on the settings screen. */
    private void allFiles(int mode) {
        // Sets the MANAGE_EXTERNAL_STORAGE op for this app's uid. MODE_ALLOWED lets a tap start
        // the capture, while MODE_DEFAULT leads to the settings screen first.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Opens the activity for exam "e2" and the given student, passing both ids as Bundle extras.
     */
    private static UploadPicAct open(String studentId) {
        Bundle bundle = new Bundle();
        bundle.putString("examId", "e2");
        bundle.putString("studentId", studentId);
        UploadPicAct act = Robolectric.buildActivity(UploadPicAct.class, new Intent().putExtras(bundle)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // PictureSelector drops a tap within 600 ms of boot
        return act;
    }

    /** The camera app stores a photo where PictureSelector asked, and returns. */
    private void shoot(UploadPicAct act, String photo) throws Exception {
        // Takes the request the activity started for a result. The assert fails if that request is
        // not a capture.
        ShadowActivity.IntentForResult capture = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // EXTRA_OUTPUT is the content URI the library created; its DATA column gives the file path
        // behind that URI.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (Cursor row = app.getContentResolver().query(output, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            // The directory may not exist yet, so it is created first. The photo string's bytes
            // become the file's whole content.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), photo.getBytes());
        }
        // Returns the result against the same intent so that it matches the pending request.
        shadowOf(act).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void takesUploadsAndSubmitsBothPhotos() throws Exception {
        // Access is allowed, so each tap goes straight to the camera.
        allFiles(AppOpsManager.MODE_ALLOWED);
        UploadPicAct act = open("st4");
        TestSession.click(act.rl_upload_top);
        shoot(act, "group photo");
        // The upload is asynchronous, so this waits for topBean before the second tap; the next
        // started request then belongs to the bottom area.
        TestSession.await(() -> act.topBean != null);
        TestSession.click(act.rl_upload_bottom);
        shoot(act, "work photo");
        TestSession.await(() -> act.bottomBean != null);
        // 10 is the byte length of "work photo", the content shoot() wrote.
        assertEquals(10, act.bottomBean.getSize());
        // Reads the uploaded file back from its URL to show that the content arrived unchanged.
        assertEquals("work photo", new String(TestSession.fetch(act.bottomBean.getUrl())));

        TestSession.click(act.iv_upload_save);
        // On a successful submit the activity finishes.
        TestSession.await(act::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject student = TestSession.row("students", "studentId", "st4");
        // Submitting sets the student's status to 2.
        assertEquals(2, student.getIntValue("status"));
        // The result's content is a JSON string, and its resultPhotos field is itself a JSON array
        // string, so it is parsed twice.
        String photos = JSON.parseObject(TestSession.row("results", "studentId", "st4").getString("content")).getString("resultPhotos");
        // The top photo is submitted first and the bottom photo second.
        assertEquals(act.topBean.getUrl() + " " + act.bottomBean.getUrl(),
                JSON.parseArray(photos).getJSONObject(0).getString("file_url") + " " + JSON.parseArray(photos).getJSONObject(1).getString("file_url"));
    }

    @Test
    public void savingNeedsBothPhotosAndTheCameraWaitsForAllFilesAccess() throws Exception {
        // With MODE_DEFAULT, all-files access counts as not granted, so the camera waits for the
        // settings screen.
        allFiles(AppOpsManager.MODE_DEFAULT);
        UploadPicAct act = open("st4");
        // With no photos, the top photo is checked first.
        TestSession.click(act.iv_upload_save);
        assertEquals("请上传考生与作品合照", ShadowToast.getTextOfLatestToast());
        // Sets topBean directly so the first check passes without an upload. Its URL is never
        // fetched.
        act.topBean = new PostExamResultBean.ResultPhotosBean("a.jpg", "https://api.example/a.jpg", 1, "image/jpeg");
        TestSession.click(act.iv_upload_save);
        assertEquals("请上传作品照片", ShadowToast.getTextOfLatestToast());
        // Neither refusal writes a result row.
        assertNull(TestSession.row("results", "studentId", "st4"));

        TestSession.click(act.rl_upload_bottom);
        ShadowActivity.IntentForResult settings = shadowOf(act).getNextStartedActivityForResult();
        // Joins action and request code into one string so a mismatch shows both values.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION + " 1025", settings.intent.getAction() + " " + settings.requestCode);
        // Access is granted before the result returns, so the activity's recheck finds it.
        allFiles(AppOpsManager.MODE_ALLOWED);
        shadowOf(act).receiveResult(settings.intent, Activity.RESULT_OK, null);
        // Runs the main-thread work queued by the result, which starts the capture that shoot()
        // then answers.
        shadowOf(Looper.getMainLooper()).idle();
        shoot(act, "work photo");
        TestSession.await(() -> act.bottomBean != null);
    }
}
