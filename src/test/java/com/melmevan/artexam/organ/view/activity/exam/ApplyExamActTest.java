/*
 * Robolectric checks of ApplyExamAct, the exam application form. The first test walks the whole
 * path: ApplyRecordAct's apply button opens the form, and the major row opens ChooseMajorAct for a
 * result that is fed back by hand. Four date pickers are then confirmed, numbers, exam type and
 * pay methods are set, and submitting appends an exam to the server's "exams" array, which then
 * shows at the top of the records list. The second test checks that each missing field stops the
 * submit with its own toast, in form order.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melmevan.artexam.organ.TestSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import examserver.ExamServer;

/** An organisation applies for an exam from its records, with a major chosen, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ApplyExamActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.startOrganisation();
    }

    /** Opens the picker of the row and confirms the date it offers. */
    private static void pick(View row) {
        TestSession.click(row);
        // The picker dialog is walked by child index from its content view down to the third child
        // of the inner row, the button that confirms the offered date, so a change in the picker's
        // layout breaks this path.
        ViewGroup outside = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        TestSession.click(((ViewGroup) ((ViewGroup) outside.getChildAt(0)).getChildAt(0)).getChildAt(2));
    }

    private static String toastAfter(View view) {
        TestSession.click(view);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void appliesForAnExamThatThenShowsInTheRecords() throws Exception {
        ApplyRecordAct records = Robolectric.buildActivity(ApplyRecordAct.class).setup().get();
        // Six seeded exams are listed before anything is applied for.
        TestSession.await(() -> records.rows.size() == 6);
        TestSession.click(records.tv_apply_exam);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ApplyExamAct act = Robolectric.buildActivity(ApplyExamAct.class, next).setup().get();

        act.edt_exam_name.setText("2025春季考级");
        TestSession.click(act.layout_exam_major);
        Intent choose = shadowOf(act).getNextStartedActivityForResult().intent;
        ChooseMajorAct chooser = Robolectric.buildActivity(ChooseMajorAct.class, choose).setup().get();
        TestSession.await(() -> chooser.majors.size() == 2);
        TestSession.click(chooser.rcv_major.getChildAt(0));
        TestSession.click(chooser.rcv_major.getChildAt(1));
        TestSession.click(chooser.tv_title_bar_right_txt);
        assertTrue(chooser.isFinishing());
        // The chooser's result code and intent are passed to the form by hand through
        // receiveResult.
        shadowOf(act).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Both ticked majors are shown, joined by a comma.
        assertEquals("声乐,美术", act.tv_exam_major_content.getText().toString());

        pick(act.layout_exam_registration_start_time);
        pick(act.layout_exam_registration_end_time);
        pick(act.layout_exam_start_time);
        pick(act.layout_exam_end_time);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each picker offers today's date, so confirming them fills every field with today. The
        // registration dates show the date alone, while the exam times add a time after a space.
        assertEquals(today, act.tv_registration_end_time.getText().toString());
        assertTrue(act.tv_exam_end_time.getText().toString().startsWith(today + " "));
        act.edt_estimated_number.setText("30");
        act.edt_max_number.setText("60");
        TestSession.click(act.iv_offline);
        TestSession.click(act.tv_code);
        TestSession.click(act.tv_alipay);
        // iv_offline picks the offline type, and tv_code and tv_alipay each tick a pay method
        // before iv_finish submits.
        TestSession.click(act.iv_finish);

        JSONArray exams = ExamServer.data.getJSONArray("exams");
        // The new exam is appended as the seventh entry, at index 6, and the form closes once it
        // has been sent.
        TestSession.await(() -> exams.size() == 7 && act.isFinishing());
        JSONObject exam = exams.getJSONObject(6);
        assertEquals("2025春季考级 线下 1,3 30 60 " + today, exam.getString("name") + " " + exam.getString("type") + " "
                + exam.getString("payType") + " " + exam.get("stuCount") + " " + exam.get("maxCount") + " " + exam.getString("bmBeginTime"));
        // One subject entry is sent for each of the two chosen majors.
        assertEquals(2, exam.getJSONArray("refExamSubjectList").size());
        TestSession.await(() -> records.rows.size() == 7);
        // The records list reloads to seven rows with the new exam first.
        assertEquals("2025春季考级", records.rows.get(0).getName());
    }

    @Test
    public void eachFieldIsRequiredInTurnAndEachDateNeedsTheOneBefore() throws Exception {
        ApplyExamAct act = Robolectric.buildActivity(ApplyExamAct.class).setup().get();
        assertEquals("请输入考试名称", toastAfter(act.iv_finish));
        act.edt_exam_name.setText("x");
        assertEquals("请选择考试专业", toastAfter(act.iv_finish));
        // A subject is added straight to majorSubjects, skipping the chooser, to get past the
        // major check.
        act.majorSubjects.add("s1");
        assertEquals("请选择报名开始时间", toastAfter(act.iv_finish));
        // Each date row tapped too early toasts the prompt for the date before it. So registration
        // start, registration end, exam start and exam end must be picked in that order.
        assertEquals("请选择报名开始时间", toastAfter(act.layout_exam_registration_end_time));
        assertEquals("请选择报名结束时间", toastAfter(act.layout_exam_start_time));
        assertEquals("请选择考试开始时间", toastAfter(act.layout_exam_end_time));
        pick(act.layout_exam_registration_start_time);
        assertEquals("请选择报名结束时间", toastAfter(act.iv_finish));
        pick(act.layout_exam_registration_end_time);
        assertEquals("请选择考试开始时间", toastAfter(act.iv_finish));
        pick(act.layout_exam_start_time);
        assertEquals("请选择考试结束时间", toastAfter(act.iv_finish));
        pick(act.layout_exam_end_time);
        assertEquals("请输入预计报名人数", toastAfter(act.iv_finish));
        act.edt_estimated_number.setText("1");
        assertEquals("请输入最大报名人数", toastAfter(act.iv_finish));
        act.edt_max_number.setText("2");
        assertEquals("请选择支付方式", toastAfter(act.iv_finish));
        TestSession.click(act.tv_wx);
        // tv_wx is tapped twice, ticking and then unticking it, so still no pay method is chosen.
        TestSession.click(act.tv_wx);
        assertEquals("请选择支付方式", toastAfter(act.iv_finish));
        // No check let the form through, so the server still has its six exams.
        assertEquals(6, ExamServer.data.getJSONArray("exams").size());
    }
}
