package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;


import com.alibaba.fastjson.JSONObject;
import com.melmevan.artexam.organ.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import examserver.ExamServer;

/** J32-J43: the live room for a recitation exam (one student at a time) and a culture exam (the whole room). */
@RunWith(RobolectricTestRunner.class)
public class ExamLiveActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.start();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** The extras ExamLiveStartListener hands over. */
    private static ExamLiveAct launch(String examId, String examNum, int subjectType, int duration) {
        Bundle extras = new Bundle();
        extras.putString("examName", "live");
        extras.putString("examNum", examNum);
        extras.putString("id", examId);
        extras.putString("orgId", "org1");
        extras.putInt("appId", 1400000001);
        extras.putString("userSig", "sig");
        extras.putInt("subjectType", subjectType);
        extras.putInt("duration", duration);
        return Robolectric.buildActivity(ExamLiveAct.class, new Intent().putExtras(extras)).setup().get();
    }

    private static JSONObject student(String id) {
        return ExamServer.data.getJSONArray("students").stream().map(o -> (JSONObject) o)
                .filter(s -> id.equals(s.getString("studentId"))).findFirst().get();
    }

    @Test
    public void recitationRecordsRetriesAndMovesToTheNextStudent() throws Exception {
        ExamLiveAct act = launch("e1", "EX2024001", 11, 5);
        TestSession.await(() -> act.students.size() == 2);
        act.iv_exam_live_start.performClick();
        assertEquals("考生姓名:张小明\n考生编号:KS001", TestSession.popup().content.toString());
        TestSession.popup().tv_confirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_question_confirm).performClick();
        TestSession.await(() -> act.liveStarted);
        assertTrue(act.tv_count_down_value.getText().toString().matches("04:5\\d"));
        assertEquals("张小明", act.tv_stu_name_value.getText().toString());
        assertEquals(1, student("st1").getIntValue("status"));

        act.iv_exam_live_stu_retry.performClick();
        TestSession.popup().tv_confirm.performClick();
        TestSession.await(() -> act.retryCount == 1 && act.liveStarted);
        assertEquals(1, student("st1").getIntValue("recount"));
        assertEquals("EX2024001_KS001_1", act.trtcParams.userDefineRecordId);

        act.tv_complete_exam.performClick();
        act.endDialog.findViewById(R.id.dialog_exa_end_confirm).performClick();
        TestSession.await(() -> act.currentIndex == 1);
        assertEquals(2, student("st1").getIntValue("status"));
        assertFalse(act.liveStarted);
        assertTrue(TestSession.popup().content.toString().contains("李小红"));
    }

    @Test
    public void cultureExamListsItsCandidatesAndRunsUntilEnded() throws Exception {
        ExamLiveAct act = launch("e2", "EX2024002", 20, 60);
        TestSession.await(() -> act.stuListPopup != null);
        act.iv_stu_list.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.stuListPopup.isShow());
        assertEquals(3, act.stuListPopup.recyclerView.getAdapter().getItemCount());
        act.stuListPopup.dismiss();

        TestSession.await(() -> true);
        act.iv_exam_live_start.performClick();
        TestSession.popup().tv_confirm.performClick();
        assertTrue(act.liveStarted);
        assertEquals(View.VISIBLE, act.iv_exam_live_end.getVisibility());
        assertEquals("13900000002", act.trtcParams.strRoomId);

        TestSession.await(() -> true);
        act.iv_exam_live_end.performClick();
        act.endDialog.findViewById(R.id.dialog_exa_end_confirm).performClick();
        assertTrue(act.isFinishing());
    }
}
