/*
 * Robolectric check of ExamDetailAct, opened with an exam id in its extras. It covers the detail
 * fields filled from the server and the begin button, which starts the live exam with the exam id,
 * number, subject type and duration. For a rejected exam it checks that the reason is shown and
 * the begin button is hidden.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melmevan.artexam.organ.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An exam's details and its subject's rule, which the start of the live exam hands on. */
@RunWith(RobolectricTestRunner.class)
public class ExamDetailActTest {
    private static ExamDetailAct open(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        return Robolectric.buildActivity(ExamDetailAct.class, new Intent().putExtras(bundle)).setup().get();
    }

    @Test
    public void showsTheExamAndItsRuleOrItsRejection() throws Exception {
        TestSession.startOrganisation();
        ExamDetailAct act = open("e1");
        // duration is set from the loaded rule, so waiting for 5 shows the details have arrived
        // before the fields are read.
        TestSession.await(() -> act.duration == 5);
        assertEquals("考试详情", act.tv_title_bar_txt.getText().toString());
        assertEquals("2024春季声乐考级 声乐 线下 2024-03-01 09:00 2024-04-01 09:00 30 50 2",
                act.tv_exam_name_content.getText() + " " + act.tv_exam_major_content.getText() + " " + act.tv_exam_type.getText() + " "
                        + act.tv_exam_registration_time.getText() + " " + act.tv_exam_time.getText() + " " + act.tv_estimated_number.getText()
                        + " " + act.tv_max_number.getText() + " " + act.tv_registered_number.getText());
        assertEquals(View.GONE, act.layout_exam_reject_reason.getVisibility());
        act.iv_begin_exam.performClick();
        TestSession.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        Bundle live = shadowOf(act).getNextStartedActivity().getExtras();
        // The extras carry e1's exam number, subject type 11, and the duration of 5 awaited above.
        assertEquals("e1 EX2024001 11 5", live.getString("id") + " " + live.getString("examNum") + " "
                + live.getInt("subjectType") + " " + live.getInt("duration"));

        ExamDetailAct rejected = open("e5");
        // e5 loads with duration 60 and shows its rejection reason in place of the begin button.
        TestSession.await(() -> rejected.duration == 60);
        assertEquals("考场容量不足，请调整人数", rejected.tv_reject_reason.getText().toString());
        assertEquals(View.VISIBLE, rejected.layout_exam_reject_reason.getVisibility());
        assertEquals(View.GONE, rejected.iv_begin_exam.getVisibility());
    }
}
