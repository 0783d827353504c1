/*
 * Drives the exam list screen against ExamServer data, with TestSession.start run before each
 * test: ten extra exams are added, then the test pages forward, reaches the end, refreshes,
 * searches by name and opens a row. Each step waits through TestSession.await on adapter counts,
 * toasts or the refresh layout's loading and refreshing flags, because the list fills
 * asynchronously.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melmevan.artexam.organ.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import examserver.ExamServer;

/** The teacher's exams, ten a page, searched by name; a row opens its students' works. */
@RunWith(RobolectricTestRunner.class)
public class MyExamActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.start();
    }

    @Test
    public void pagesSearchesAndOpensAnExam() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Each added exam starts from row e6 and gets its own id, p0 to p9, so the served list
            // runs past one page of ten.
            JSONObject exam = (JSONObject) TestSession.row("exams", "id", "e6").clone();
            exam.put("id", "p" + i);
            ExamServer.data.getJSONArray("exams").add(exam);
        }
        MyExamAct act = Robolectric.buildActivity(MyExamAct.class).setup().get();
        TestSession.await(() -> act.adapter.getItemCount() == 10);
        assertEquals("我的考试", act.tv_title_bar_txt.getText().toString());

        act.rcv_my_exam.scrollToPosition(9);
        TestSession.pull(act.refresh_layout, true);
        // The second page brings four more, so the served list holds fourteen exams in all; pull
        // with true is the pull-up, done when isLoading clears.
        TestSession.await(() -> act.adapter.getItemCount() == 14 && !act.refresh_layout.isLoading());
        act.rcv_my_exam.scrollToPosition(13);
        TestSession.pull(act.refresh_layout, true);
        // A third pull-up finds nothing left and shows the 无更多数据 toast instead of adding rows.
        TestSession.await(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()) && !act.refresh_layout.isLoading());
        assertEquals(14, act.examList.size());
        act.rcv_my_exam.scrollToPosition(0);
        TestSession.pull(act.refresh_layout, false);
        // Pull with false refreshes from the top, which reloads the first page and drops the list
        // back to ten.
        TestSession.await(() -> act.adapter.getItemCount() == 10 && !act.refresh_layout.isRefreshing());

        act.edt_search_content.setText("美术");
        act.edt_search_content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSession.await(() -> act.adapter.getItemCount() == 1);
        assertEquals("e2", act.examList.get(0).getId());
        TextView campus = act.rcv_my_exam.getChildAt(0).findViewById(R.id.tv_my_exam_campus);
        TextView progress = act.rcv_my_exam.getChildAt(0).findViewById(R.id.tv_review_progress_value);
        assertEquals("校区名称:星光艺术培训中心", campus.getText().toString());
        assertEquals("0/1", progress.getText().toString());

        act.rcv_my_exam.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StuWorksAct.class.getName(), next.getComponent().getClassName());
        assertEquals("e2", next.getStringExtra("id"));
    }
}
