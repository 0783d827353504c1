/*
 * Robolectric tests that drive the home screen's Exam tab, once for an organisation session and
 * once for a teacher session, against the test server that TestSession controls. Each test starts
 * its session before building the screen and waits for the two lists to load. It then checks row
 * texts, changes a server row and reloads: by a pull for the organisation, by a posted event for
 * the teacher. Next it clicks views and checks which screen each click opened and with which "id"
 * extra. Last, it pulls again with the server unreachable.
 */
package com.melmevan.artexam.organ.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.TestSession;
import com.melmevan.artexam.organ.view.activity.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import event.EventMessage;
import util.CoreRequestContext;

/** The Exam tab of the home screen, for each role. */
@RunWith(RobolectricTestRunner.class)
public class ExamFragmentTest {
    private static ExamFragment examTab() {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        // The activity's setup leaves the Exam tab in the fragment manager under tag "0"; the cast
        // fails if that tag holds any other fragment.
        return (ExamFragment) act.getSupportFragmentManager().findFragmentByTag("0");
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt counts the child views now laid out, not adapter positions, so row only works
        // for rows that are on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A pull to refresh while the server is unreachable: the failure is shown and the refresh ends. */
    private static void pullWithNoServer(ExamFragment tab) throws InterruptedException {
        // The server property is replaced with a local address, so the pull's request fails
        // instead of loading data.
        System.setProperty("exam.server", "http://127.0.0.1:9");
        // Clearing earlier toasts means a toast left over from loading cannot end the wait below.
        ShadowToast.reset();
        TestSession.pull(tab.refresh_layout, false);
        // Both conditions are needed: the failure toast alone does not show that the refresh
        // spinner was stopped.
        TestSession.await(() -> ShadowToast.getTextOfLatestToast() != null && !tab.refresh_layout.isRefreshing());
    }

    /** Clicks the view and returns the screen it opened, with its "id" extra. */
    private static String opened(View view) {
        TestSession.click(view);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A click that starts nothing gives null. Otherwise the result reads, for example,
        // ".view.activity.exam.CandidateListAct e1". getNextStartedActivity takes the intent off
        // the queue, so each click is checked on its own.
        return next == null ? null : next.getComponent().getShortClassName() + " " + next.getStringExtra("id");
    }

    @Test
    public void organisationSeesItsExamsRefreshesThemAndOpensThem() throws Exception {
        TestSession.startOrganisation();
        ExamFragment tab = examTab();
        TestSession.await(() -> tab.examList.size() == 2 && tab.historyList.size() == 1);
        assertEquals("2024春季美术考级", text(tab.rcv_begin, 0, R.id.tv_exam_name));
        assertEquals("报名人数:3", text(tab.rcv_begin, 0, R.id.tv_exam_people_number));
        assertEquals("历史记录", tab.tv_history_records.getText().toString());
        assertEquals(View.GONE, tab.iv_apply_exam.getVisibility());

        // Giving exam e2 ksStatus 5 moves it out of the open list on the next load: the counts go
        // from 2 and 1 to 1 and 2.
        TestSession.row("exams", "id", "e2").put("ksStatus", 5);
        TestSession.pull(tab.refresh_layout, false);
        TestSession.await(() -> tab.examList.size() == 1 && tab.historyList.size() == 2);
        assertFalse(tab.refresh_layout.isRefreshing());

        assertEquals(".view.activity.exam.CandidateListAct e1", opened(tab.rcv_begin.getChildAt(0).findViewById(R.id.iv_exam_view)));
        // For an organisation a history row opens nothing, unlike the teacher case below.
        assertNull(opened(tab.rcv_history_records.getChildAt(0)));
        assertEquals(".view.activity.exam.ApplyRecordAct null", opened(tab.tv_exam_apply_record));
        pullWithNoServer(tab);
    }

    @Test
    public void teacherSeesExamsUnderReviewReloadsOnAReviewAndOpensTheWorks() throws Exception {
        TestSession.start();
        TestSession.row("students", "studentId", "st7").put("psStatus", 0);
        ExamFragment tab = examTab();
        TestSession.await(() -> tab.examList.size() == 2 && tab.historyList.size() == 1);
        assertEquals("校区名称:星光艺术培训中心", text(tab.rcv_begin, 0, R.id.tv_teacher_exam_campus));
        assertEquals("0/2", text(tab.rcv_history_records, 0, R.id.tv_review_progress_value));
        // The same header reads 评审中 for a teacher, where the organisation sees 历史记录.
        assertEquals("评审中", tab.tv_history_records.getText().toString());
        assertEquals(View.GONE, tab.iv_apply_exam.getVisibility());

        TestSession.row("exams", "id", "e6").put("ksStatus", 5);
        // The teacher's tab reloads on this posted event with no pull; the wait shows exam e6
        // joining the history list.
        CoreRequestContext.postEvent(new EventMessage<>(1118484));
        TestSession.await(() -> tab.historyList.size() == 2);

        // For a teacher a history row opens the works screen with that exam's id.
        assertEquals(".view.activity.exam.StuWorksAct e3", opened(tab.rcv_history_records.getChildAt(0)));
        assertEquals(".view.activity.exam.CandidateListAct e2", opened(tab.rcv_begin.getChildAt(1).findViewById(R.id.iv_exam_view)));
        // The same link that opens ApplyRecordAct for an organisation opens MyExamAct for a
        // teacher.
        assertEquals(".view.activity.exam.MyExamAct null", opened(tab.tv_exam_apply_record));
        pullWithNoServer(tab);
    }
}
