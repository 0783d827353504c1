/*
 * Opens StuWorksAct for exam "e3" in a signed-in session and checks how it splits that exam's
 * students between its two tabs. The activity's fragments list holds the pending fragment at index
 * 0 and the reviewed fragment at 1, and each fills its own students list from the server data. The
 * test taps a row in each tab and checks which activity is started and with what extras. It then
 * edits the pending student's row in the server data and pulls to refresh, expecting the pending
 * list to empty.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.view.fragment.ReviewedFragment;
import com.melmevan.artexam.organ.view.fragment.ToBeReviewedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** An exam's works in the pending and reviewed tabs, pulled to refresh; a pending one opens for review, a reviewed one its details. */
@RunWith(RobolectricTestRunner.class)
public class StuWorksActTest {
    /**
     * Runs before each test so that the activity's requests have a session to run against.
     */
    @Before
    public void signIn() throws Exception {
        TestSession.start();
    }

    @Test
    public void splitsWorksByReviewStateAndOpensThem() throws Exception {
        // setup() takes the activity through create, start and resume, so both fragments are
        // attached before they are read. The exam id travels under the extra key "id".
        ActivityController<StuWorksAct> controller = Robolectric.buildActivity(StuWorksAct.class, new Intent().putExtra("id", "e3")).setup();
        StuWorksAct act = controller.get();
        // These casts rely on the order of act.fragments: pending first, reviewed second.
        // Reordering the tabs breaks them.
        ToBeReviewedFragment pending = (ToBeReviewedFragment) act.fragments.get(0);
        ReviewedFragment reviewed = (ReviewedFragment) act.fragments.get(1);
        // Both lists load in the background, so nothing is asserted until each holds its one
        // student.
        TestSession.await(() -> pending.students.size() == 1 && reviewed.students.size() == 1);
        assertEquals("考生作品", act.tv_title_bar_txt.getText().toString());
        assertEquals("待评审", act.tl_tab.getTitleView(0).getText().toString());
        assertEquals("KS201", pending.students.get(0).getStudentNumber());
        // On a pending row it is the status label, not the whole row, that starts the review.
        TextView status = pending.rcv_to_be_reviewed.getChildAt(0).findViewById(R.id.tv_stu_review_status);
        assertEquals("评审", status.getText().toString());
        assertEquals("KS202", reviewed.students.get(0).getStudentNumber());

        status.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call at the reviewed
        // tab sees only the start that follows.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReviewWorksAct.class.getName(), next.getComponent().getClassName());
        // The id that arrived as "id" is passed on as "examId", together with the tapped student's
        // id.
        assertEquals("e3", next.getStringExtra("examId"));
        assertEquals("st6", next.getStringExtra("studentId"));

        // Shows the reviewed tab and waits for its row to be laid out before tapping it.
        act.vp.setCurrentItem(1);
        TestSession.await(() -> reviewed.rcv_reviewed.getChildCount() == 1);
        reviewed.rcv_reviewed.getChildAt(0).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReviewDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("st7", next.getStringExtra("studentId"));

        // Reviewed elsewhere: a pull on the pending list drops it.
        TestSession.row("students", "studentId", "st6").put("psStatus", 4);
        // Returns to the pending tab so the pull acts on the list that should change.
        act.vp.setCurrentItem(0);
        TestSession.pull(pending.refresh_layout, false);
        // Requires both an empty list and a finished refresh, so the spinner has to stop even when
        // the result is empty.
        TestSession.await(() -> pending.students.isEmpty() && !pending.refresh_layout.isRefreshing());
        // Ends the activity's lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
