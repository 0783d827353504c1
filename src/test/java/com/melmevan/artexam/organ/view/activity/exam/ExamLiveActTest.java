/*
 * Robolectric checks of ExamLiveAct, built from the same extras the begin button hands over. A
 * recitation room (subject type 11, exam e1) works through a queue of students one at a time. Each
 * student passes a check popup, possibly an absence popup, and a question card, then a timed
 * recording that can be redone once or ended early; the last student ends the exam. A culture room
 * (subject type 20, exam e2) starts once for the whole room, keyed by the stored phone number.
 * Camera and microphone are granted before each test unless a test denies them, and
 * ExamServer.data student rows are edited or read to set up and check status.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melmevan.artexam.organ.R;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import event.EventMessage;
import examserver.ExamServer;

/** The live room for a recitation exam (one student at a time) and a culture exam (the whole room). */
@RunWith(RobolectricTestRunner.class)
public class ExamLiveActTest {
    /**
     * Kept so a test can destroy the activity and check what it releases.
     */
    private ActivityController<ExamLiveAct> controller;
    /**
     * Holds the codes of EventBus messages received through onEvent while the test itself is
     * registered.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        TestSession.start();
        grant(true);
    }

    /**
     * Both permissions are set together on the application, either granted or denied.
     */
    private static void grant(boolean granted) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        }
    }

    /** The extras ExamLiveStartListener hands over. */
    private ExamLiveAct launch(String examId, String examNum, int subjectType, int duration) {
        Bundle extras = new Bundle();
        extras.putString("examName", "live");
        extras.putString("examNum", examNum);
        extras.putString("id", examId);
        extras.putString("orgId", "org1");
        // These values are fixed; only the exam id, number, subject type and duration change
        // between rooms.
        extras.putInt("appId", 1400000001);
        extras.putString("userSig", "sig");
        extras.putInt("subjectType", subjectType);
        extras.putInt("duration", duration);
        controller = Robolectric.buildActivity(ExamLiveAct.class, new Intent().putExtras(extras)).setup();
        return controller.get();
    }

    private ExamLiveAct recitation() throws Exception {
        ExamLiveAct act = launch("e1", "EX2024001", 11, 5);
        // A recitation room is ready once its student queue has loaded.
        TestSession.await(() -> act.students.size() > 0);
        return act;
    }

    private ExamLiveAct culture() throws Exception {
        ExamLiveAct act = launch("e2", "EX2024002", 20, 60);
        // A culture room is ready once its student list popup exists.
        TestSession.await(() -> act.stuListPopup != null);
        return act;
    }

    /** The first student checked, shown the question card and started. */
    private ExamLiveAct recordFirstStudent() throws Exception {
        ExamLiveAct act = recitation();
        act.iv_exam_live_start.performClick();
        // Confirms the first student's check popup and then the question card, which starts
        // recording.
        TestSession.popup().tv_confirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_confirm).performClick();
        TestSession.await(() -> act.liveStarted);
        return act;
    }

    private static void startCultureRoom(ExamLiveAct act) {
        act.iv_exam_live_start.performClick();
        assertEquals("开始考试", TestSession.popup().tv_confirm.getText().toString());
        TestSession.popup().tv_confirm.performClick();
        // The main looper is idled so the work queued by the start has run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject student(String id) {
        // get() throws if no student has that id, which fails the test.
        return ExamServer.data.getJSONArray("students").stream().map(o -> (JSONObject) o)
                .filter(s -> id.equals(s.getString("studentId"))).findFirst().get();
    }

    private static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        events.add(message.code);
    }

    @Test
    public void beginButtonSignsInThenTheCultureRoomRunsUntilEnded() throws Exception {
        Bundle id = new Bundle();
        id.putString("id", "e2");
        ExamDetailAct detail = Robolectric.buildActivity(ExamDetailAct.class, new Intent().putExtras(id)).setup().get();
        TestSession.await(() -> detail.duration == 60);
        detail.iv_begin_exam.performClick();
        TestSession.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        Bundle extras = intent.getExtras();
        assertEquals("EX2024002", extras.getString("examNum"));
        assertEquals(1400000001, extras.getInt("appId"));
        assertTrue(extras.getString("userSig").startsWith("u2:"));
        assertEquals(20, extras.getInt("subjectType"));

        ExamLiveAct act = Robolectric.buildActivity(ExamLiveAct.class, intent).setup().get();
        assertEquals("2024春季美术考级", act.tv_title_bar_txt.getText().toString());
        TestSession.await(() -> act.stuListPopup != null);
        startCultureRoom(act);
        assertTrue(act.liveStarted);
        assertEquals(View.GONE, act.iv_exam_live_start.getVisibility());
        // The whole room uses the stored phone number as its room id, and the record id joins exam
        // number, phone number and 0 with underscores.
        assertEquals("13900000002", act.trtcParams.strRoomId);
        assertEquals("EX2024002_13900000002_0", act.trtcParams.userDefineRecordId);

        TestSession.await(() -> true);
        act.iv_exam_live_end.performClick();
        // Ending from the live room closes it and also the detail screen that opened it.
        act.endDialog.findViewById(R.id.dialog_exa_end_confirm).performClick();
        assertTrue(act.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void queueHoldsTheStudentsNotYetRecorded() throws Exception {
        // st2 has status 2, so it drops out of the queue and only st1 is left.
        student("st2").put("status", 2);
        ExamLiveAct act = recitation();
        assertEquals(1, act.students.size());
        assertEquals("张小明", act.students.get(0).getStudentName());
        // The student list button is hidden in this recitation room.
        assertEquals(View.GONE, act.iv_stu_list.getVisibility());
    }

    @Test
    public void emptyQueueIsToldAndNothingStarts() throws Exception {
        // e4 gives an empty queue: loading it toasts a failure, and start then only toasts.
        ExamLiveAct act = launch("e4", "EX2024003", 11, 8);
        TestSession.await(() -> "考生列表获取失败".equals(ShadowToast.getTextOfLatestToast()));
        act.iv_exam_live_start.performClick();
        assertEquals("当前暂无考生", ShadowToast.getTextOfLatestToast());
        assertFalse(act.liveStarted);
    }

    @Test
    public void startAsksForCameraAndMicrophoneThenChecksTheStudent() throws Exception {
        grant(false);
        ExamLiveAct act = recitation();
        act.iv_exam_live_start.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        grant(true);
        // 0 is PackageManager.PERMISSION_GRANTED, and the grants are switched on first so any
        // recheck by the activity agrees with the result.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals("考生姓名:张小明\n考生编号:KS001", TestSession.popup().content.toString());
    }

    @Test
    public void deniedPermissionsSendToTheSettingsAndBack() throws Exception {
        grant(false);
        ExamLiveAct act = recitation();
        act.iv_exam_live_start.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED for both, which lists both missing permissions in
        // a popup pointing to settings.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertEquals("相机权限,麦克风权限未开启，无法开始考试，请前往设置开启应用权限", TestSession.popup().content.toString());
        TestSession.popup().tv_confirm.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(act).getNextStartedActivityForResult();
        // The settings screen is started for result with request code 1025, and coming back with
        // the permissions granted goes straight to the student check.
        assertEquals(1025, settings.requestCode);
        grant(true);
        shadowOf(act).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals("核对考生信息", TestSession.popup().title.toString());
    }

    @Test
    public void absentStudentIsCheckedAgainOrSkipped() throws Exception {
        ExamLiveAct act = recitation();
        act.iv_exam_live_start.performClick();
        // Cancelling the check asks whether the student is absent.
        TestSession.popup().tv_cancel.performClick();
        assertEquals("核对考生是否缺勤", TestSession.popup().title.toString());
        TestSession.popup().tv_cancel.performClick();
        assertTrue(TestSession.popup().content.toString().contains("张小明"));
        // Cancelling the absence popup returns to the same student's check, so the two popups can
        // alternate, while confirming absence moves to the next student.
        TestSession.popup().tv_cancel.performClick();
        TestSession.popup().tv_confirm.performClick();
        assertTrue(TestSession.popup().content.toString().contains("李小红"));
        assertEquals(1, act.currentIndex);
        // Skipping an absent student leaves st1's server status at 0.
        assertEquals(0, student("st1").getIntValue("status"));
    }

    @Test
    public void questionCardBrowsesTheCheckedQuestionsRoundAbout() throws Exception {
        // Marking st1's second question checked gives the card two questions instead of one.
        student("st1").getJSONArray("questionList").getJSONObject(1).put("isCheck", 1);
        ExamLiveAct act = recitation();
        act.iv_exam_live_start.performClick();
        TestSession.popup().tv_confirm.performClick();
        assertEquals("1/2", text(R.id.dialog_question_count));
        View card = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_count).getRootView();
        card.findViewById(R.id.dialog_question_image_right).performClick();
        assertEquals("2/2", text(R.id.dialog_question_count));
        assertEquals("《小白船》", text(R.id.dialog_question_content));
        card.findViewById(R.id.dialog_question_image_right).performClick();
        // Right from the last question wraps to the first, and left from the first wraps to the
        // last.
        assertEquals("1/2", text(R.id.dialog_question_count));
        card.findViewById(R.id.dialog_question_image_left).performClick();
        assertEquals("2/2", text(R.id.dialog_question_count));
        // Browsing the card alone does not start recording.
        assertFalse(act.liveStarted);
    }

    @Test
    public void confirmedStudentIsRecordedWithACountdown() throws Exception {
        ExamLiveAct act = recitation();
        act.iv_exam_live_start.performClick();
        TestSession.popup().tv_confirm.performClick();
        assertEquals("1/1", text(R.id.dialog_question_count));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_confirm).performClick();
        TestSession.await(() -> act.liveStarted);
        // Starting the recording signs st1 in on the server with status 1.
        assertEquals(1, student("st1").getIntValue("status"));
        // The countdown starts from the duration of 5, shown as 05:00, so a few seconds later it
        // reads 04:5 followed by one digit.
        assertTrue(act.tv_count_down_value.getText().toString().matches("04:5\\d"));
        assertEquals("张小明", act.tv_stu_name_value.getText().toString());
        // The record id joins exam number, student number KS001 and a retry count of 0.
        assertEquals("EX2024001_KS001_0", act.trtcParams.userDefineRecordId);
        assertEquals(View.VISIBLE, act.iv_exam_live_stu_retry.getVisibility());
        assertEquals(View.VISIBLE, act.tv_complete_exam.getVisibility());
    }

    @Test
    public void recordingStopsWhenTheTimeIsUp() throws Exception {
        ExamLiveAct act = recordFirstStudent();
        // Running the looper for five minutes, the whole duration, lets the countdown end the
        // recording and swap the bottom buttons back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertFalse(act.liveStarted);
        assertEquals(View.VISIBLE, act.layout_exam_live_bottom_btn.getVisibility());
        assertEquals(View.GONE, act.layout_bottom_btn_recite.getVisibility());
    }

    @Test
    public void studentIsReRecordedOnce() throws Exception {
        ExamLiveAct act = recordFirstStudent();
        act.iv_exam_live_stu_retry.performClick();
        TestSession.popup().tv_confirm.performClick();
        // The retry raises retryCount and the server's recount to 1, and the last part of the
        // record id follows, from 0 to 1.
        TestSession.await(() -> act.retryCount == 1 && act.liveStarted);
        assertEquals(1, student("st1").getIntValue("recount"));
        assertEquals(1, student("st1").getIntValue("status"));
        assertEquals("EX2024001_KS001_1", act.trtcParams.userDefineRecordId);
        // Hiding the button after one retry is what limits re-recording to once.
        assertEquals(View.GONE, act.iv_exam_live_stu_retry.getVisibility());
    }

    @Test
    public void completingTheStudentEarlyMovesToTheNext() throws Exception {
        ExamLiveAct act = recordFirstStudent();
        act.tv_complete_exam.performClick();
        // Completing before the countdown ends asks for confirmation in endDialog.
        assertEquals("考试时间未到,是否提前完成考试?", ((TextView) act.endDialog.findViewById(R.id.dialog_exa_end_content)).getText().toString());
        act.endDialog.findViewById(R.id.dialog_exa_end_confirm).performClick();
        TestSession.await(() -> act.currentIndex == 1);
        // Confirming early completion sets st1's status to 2, stops recording, and offers the next
        // student's check.
        assertEquals(2, student("st1").getIntValue("status"));
        assertFalse(act.liveStarted);
        assertTrue(TestSession.popup().content.toString().contains("李小红"));
    }

    @Test
    public void flippingTheCameraWorksOnlyWhileLive() throws Exception {
        ExamLiveAct act = culture();
        act.iv_flip_camera.performClick();
        // Before the room is live, a flip leaves frontCamera at true.
        assertTrue(act.frontCamera);
        TestSession.await(() -> true);
        startCultureRoom(act);
        TestSession.await(() -> true);
        act.iv_flip_camera.performClick();
        // Once the room is live, the same click turns frontCamera to false.
        assertFalse(act.frontCamera);
    }

    @Test
    public void studentListPopupShowsEachStudentsStatus() throws Exception {
        ExamLiveAct act = culture();
        act.iv_stu_list.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.stuListPopup.isShow());
        // The culture room's three students are expected in this order with these status labels.
        String[] statuses = {"未签到", "录制中", "录制完成"};
        for (int i = 0; i < statuses.length; i++) {
            assertEquals(statuses[i], ((TextView) act.stuListPopup.recyclerView.getChildAt(i).findViewById(R.id.tv_stu_status)).getText().toString());
        }
    }

    @Test
    public void lastStudentFinishesTheExamAndCloses() throws Exception {
        // With st1 already done the queue holds only st2, which recordFirstStudent then records.
        student("st1").put("status", 2);
        ExamLiveAct act = recordFirstStudent();
        // The test registers on EventBus only around the completion, so events collects just what
        // that completion posts.
        EventBus.getDefault().register(this);
        act.tv_complete_exam.performClick();
        act.endDialog.findViewById(R.id.dialog_exa_end_confirm).performClick();
        TestSession.await(() -> act.students.isEmpty());
        assertEquals(2, student("st2").getIntValue("status"));
        assertEquals("当前考试已完成", TestSession.popup().title.toString());
        TestSession.popup().tv_confirm.performClick();
        EventBus.getDefault().unregister(this);
        // Exactly one event is posted, code 1118483, the same code CandidateListActTest posts to
        // reload its list.
        assertEquals(List.of(1118483), events);
        assertTrue(act.isFinishing());
    }

    @Test
    public void roomErrorStopsTheRoomAndBackLeaves() throws Exception {
        // An empty stored phone number leaves the culture room without a room id, so entering it
        // fails with error -3301.
        MMKV.defaultMMKV().encode("phoneNumber", "");
        ExamLiveAct act = culture();
        startCultureRoom(act);
        TestSession.await(() -> !act.liveStarted);
        assertEquals("onError: enter room failed: missing room parameters[-3301]", ShadowToast.getTextOfLatestToast());
        // The failed entry restores the start button.
        assertEquals(View.VISIBLE, act.iv_exam_live_start.getVisibility());
        act.iv_title_bar_back.performClick();
        assertTrue(act.isFinishing());
        // Destroying through the stored controller releases the room client, leaving trtcCloud
        // null.
        controller.destroy();
        assertNull(act.trtcCloud);
    }
}
