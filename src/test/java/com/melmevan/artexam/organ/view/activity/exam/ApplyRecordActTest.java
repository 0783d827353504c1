/*
 * Robolectric check of ApplyRecordAct's list: the first page, loading a second page by pulling up,
 * refreshing back to the first, and which activity a tapped record opens. opened() scrolls the row
 * into view and idles the main looper so its view holder exists. It then taps the row and returns
 * the started activity's short class name with its "id" extra.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import examserver.ExamServer;

/** The organisation's application records, newest first, ten a page, and a record opened by its status. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRecordActTest {
    private static String opened(ApplyRecordAct act, int row) {
        act.rcv_apply_record.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        TestSession.click(act.rcv_apply_record.findViewHolderForAdapterPosition(row).itemView);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getStringExtra("id");
    }

    @Test
    public void pagesRefreshesAndOpensRecords() throws Exception {
        TestSession.startOrganisation();
        // Five copies of e6 make eleven exams, one more than a page of ten.
        for (int i = 0; i < 5; i++) {
            JSONObject copy = (JSONObject) TestSession.row("exams", "id", "e6").clone();
            ExamServer.data.getJSONArray("exams").add(copy.fluentPut("id", "x" + i));
        }
        ApplyRecordAct act = Robolectric.buildActivity(ApplyRecordAct.class).setup().get();
        TestSession.await(() -> act.rows.size() == 10);
        assertEquals("考试时间:2024-09-01 09:00",
                ((TextView) act.rcv_apply_record.getChildAt(0).findViewById(R.id.tv_exam_time)).getText().toString());

        act.rcv_apply_record.scrollToPosition(9);
        TestSession.pull(act.refresh_layout, true);
        TestSession.await(() -> act.rows.size() == 11);
        // The single row on page two is e1, the oldest.
        assertEquals("e1", act.rows.get(10).getId());
        act.rcv_apply_record.scrollToPosition(0);
        // Pulling down from the top refreshes, which drops back to ten rows and page 1.
        TestSession.pull(act.refresh_layout, false);
        TestSession.await(() -> act.rows.size() == 10 && act.page == 1);

        // Newest first, rows 7 and 9 are e4 and e2, and the two open different screens:
        // ExamDetailAct and CandidateListAct.
        assertEquals(".view.activity.exam.ExamDetailAct e4", opened(act, 7));
        assertEquals(".view.activity.exam.CandidateListAct e2", opened(act, 9));
        act.tv_back.performClick();
        assertTrue(act.isFinishing());
    }
}
