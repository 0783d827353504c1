/*
 * Exercises the scoring screen against the test server, signed in before each test, with every
 * video player released after it. Photo works are marked by choosing an option in each rule row.
 * Video works are marked by stepping each row's score with add and subtract taps. Submitting
 * writes a review into the server data, through a confirm popup for videos, and the tests read it
 * back through reviews(). The other tests cover the bounds, clearing, cancelling, a missing
 * result, a missing rule, a candidate outside the exam and the photo preview.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.view.fragment.ReviewedFragment;
import com.melmevan.artexam.organ.view.fragment.ToBeReviewedFragment;
import com.melmevan.artexam.organ.widgets.PreviewPhotoViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import cn.jzvd.Jzvd;
import examserver.ExamServer;

/** Works shown with their rule (pass/fail on photos, score with levels on videos), scored, submitted, previewed. */
@RunWith(RobolectricTestRunner.class)
public class ReviewWorksActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.start();
    }

    @After
    public void leave() {
        Jzvd.releaseAllVideos();
    }

    /**
     * Builds the activity through setup with the exam and student ids as extras; loading continues
     * afterwards, so callers wait before they check anything.
     */
    static ReviewWorksAct open(String examId, String studentId) {
        Intent intent = new Intent().putExtra("examId", examId).putExtra("studentId", studentId);
        return Robolectric.buildActivity(ReviewWorksAct.class, intent).setup().get();
    }

    /** A tap on a view of one scoring row, or of one option in it. */
    static void tap(ReviewWorksAct act, int row, int id, int times) {
        for (int i = 0; i < times; i++) {
            // The row must already be laid out, because findViewHolderForAdapterPosition gives
            // null for a row that is not.
            TestSession.click(act.rcv_review_work.findViewHolderForAdapterPosition(row).itemView.findViewById(id));
        }
    }

    static JSONArray reviews() {
        // This is the live list the server holds, so it shows submitted reviews; it starts with
        // one entry, so a new review lands at index 1.
        return ExamServer.data.getJSONArray("reviews");
    }

    @Test
    public void scoresAPhotoWorkPassFailAndSubmits() throws Exception {
        ReviewWorksAct act = open("e2", "st5");
        // Waiting on the third row's selected value makes sure the options have their defaults
        // before any of them is clicked.
        TestSession.await(() -> act.photos.size() == 2 && act.marks.size() == 3 && act.marks.get(2).getSelectValue() != null);
        assertEquals(View.VISIBLE, act.layout_photo.getVisibility());
        assertEquals("风景写生", act.tv_fine_arts_question.getText().toString());
        assertEquals("4级", act.tv_level.getText().toString());

        // Two rows of three marked 不合格 are under half passed, which fails; every row is there at the default screen size.
        for (int row : new int[]{0, 2}) {
            RecyclerView options = act.rcv_review_work.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rcv_option);
            TestSession.click(options.getChildAt(1));
        }
        act.edit_comment.setText("构图完整");
        TestSession.click(act.iv_review_submit);
        TestSession.await(act::isFinishing);
        // The stored mark maps each rule item to its chosen option, with row 1 left at its default
        // 合格, and submitting also sets the student's psStatus to 4.
        JSONObject review = reviews().getJSONObject(1);
        assertEquals("r1", review.getString("resultId"));
        assertEquals("不合格", review.getString("status"));
        assertEquals(JSONObject.parseObject("{\"造型\":\"不合格\",\"色彩\":\"合格\",\"线条\":\"不合格\"}"), JSONObject.parseObject(review.getString("mark")));
        assertEquals("构图完整", review.getString("comment"));
        assertEquals(4, TestSession.row("students", "studentId", "st5").getIntValue("psStatus"));
    }

    /** The review as the teacher runs it: from the pending tab, a video work scored by levels; the event moves it to the reviewed tab. */
    @Test
    public void scoresAVideoWorkByLevelsAndTheListsFollow() throws Exception {
        ActivityController<StuWorksAct> works = Robolectric.buildActivity(StuWorksAct.class, new Intent().putExtra("id", "e3")).setup();
        ToBeReviewedFragment pending = (ToBeReviewedFragment) works.get().fragments.get(0);
        ReviewedFragment reviewed = (ReviewedFragment) works.get().fragments.get(1);
        TestSession.await(() -> pending.students.size() == 1 && reviewed.students.size() == 1);
        // Tapping the pending student's review status starts the scoring screen; its intent is
        // read back from the application and built by hand.
        pending.rcv_to_be_reviewed.getChildAt(0).findViewById(R.id.tv_stu_review_status).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReviewWorksAct act = Robolectric.buildActivity(ReviewWorksAct.class, intent).setup().get();
        TestSession.await(() -> act.videos.size() == 2 && act.marks.size() == 3);
        assertEquals(View.VISIBLE, act.jz_video.getVisibility());
        assertEquals("《茉莉花》\n《送别》", act.tv_question.getText().toString());
        assertTrue(act.jz_video.jzDataSource.getCurrentUrl().toString().endsWith("st6-1.mp4"));
        // Choosing the second work switches the player to that video.
        TestSession.click(act.rcv_work.getChildAt(1));
        assertTrue(act.jz_video.jzDataSource.getCurrentUrl().toString().endsWith("st6-2.mp4"));
        TestSession.fetch(act.jz_video.jzDataSource.getCurrentUrl().toString());

        tap(act, 0, R.id.tv_add, 8);
        tap(act, 1, R.id.tv_add, 8);
        tap(act, 1, R.id.tv_subtract, 1);
        // The scores become 8, 7 (eight adds, then one subtract) and 1, a total of 16, which the
        // popup reports as 良好.
        tap(act, 2, R.id.tv_add, 1);
        assertEquals("7", ((TextView) act.rcv_review_work.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edt_score)).getText().toString());
        TestSession.click(act.iv_review_submit);
        ConfirmPopupView popup = TestSession.popup();
        assertEquals("确认总分和等级", popup.title.toString());
        assertEquals("总分:16\n等级:良好", popup.content.toString());
        popup.tv_confirm.performClick();
        // Besides closing the screen, the submit moves the student from the pending tab to the
        // reviewed one, leaving none pending and two reviewed.
        TestSession.await(() -> act.isFinishing() && pending.students.isEmpty() && reviewed.students.size() == 2);
        JSONObject review = reviews().getJSONObject(1);
        // Scores are stored as strings, keyed by each rule item.
        assertEquals(JSONObject.parseObject("{\"音准\":\"8\",\"节奏\":\"7\",\"音色\":\"1\"}"), JSONObject.parseObject(review.getString("mark")));
        assertEquals("良好", review.getString("status"));
        assertEquals("T0001", review.getString("number"));
        // The works screen was built here by hand, so it is taken down at the end.
        works.pause().stop().destroy();
    }

    /** The checks before a score is sent: the 0..10 bounds, a total under the pass mark, cancel, a refused submit, no rule. */
    @Test
    public void checksTheScoreBeforeAndAfterSubmitting() throws Exception {
        ReviewWorksAct act = open("e3", "st6");
        TestSession.await(() -> act.marks.size() == 3 && act.resultId.equals("r2"));
        tap(act, 0, R.id.tv_subtract, 1);
        // One subtract at 0 leaves the score at 0, and eleven adds stop at the upper bound of 10.
        tap(act, 0, R.id.tv_add, 11);
        assertEquals("10", act.marks.get(0).getValue());
        act.edit_comment.setText("草稿");
        // Clearing sets the scores back to 0 and empties the comment.
        TestSession.click(act.iv_review_clear);
        assertEquals("0", act.marks.get(0).getValue());
        assertEquals("", act.edit_comment.getText().toString());
        tap(act, 0, R.id.tv_add, 10);

        TestSession.click(act.iv_review_submit);
        ConfirmPopupView popup = TestSession.popup();
        // A total of 10 gets the level 不合格, unlike the total of 16 above, which gave 良好.
        assertEquals("总分:10\n等级:不合格", popup.content.toString());
        popup.tv_cancel.performClick();
        // The half-second wait gives any request time to reach the server; the review count stays
        // at the one entry it started with.
        Thread.sleep(500);
        assertEquals(1, reviews().size());

        // With result r2 gone from the server, the confirmed submit is refused with the 作品不存在
        // toast, and the screen stays open.
        ExamServer.data.getJSONArray("results").remove(TestSession.row("results", "id", "r2"));
        TestSession.click(act.iv_review_submit);
        TestSession.popup().tv_confirm.performClick();
        TestSession.await(() -> "作品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());

        // With no rules at all, the screen still loads the photos but shows 暂无评分规则, and a submit
        // sends nothing and leaves the screen open.
        ExamServer.data.getJSONArray("rules").clear();
        ReviewWorksAct noRule = open("e2", "st5");
        TestSession.await(() -> "暂无评分规则".equals(ShadowToast.getTextOfLatestToast()) && noRule.photos.size() == 2);
        TestSession.click(noRule.iv_review_submit);
        Thread.sleep(500);
        assertEquals(1, reviews().size());
        assertFalse(noRule.isFinishing());
    }

    /** A work and its rule are looked up within the exam asked for. */
    @Test
    public void aCandidateOfAnotherExamHasNoWorkThere() throws Exception {
        // Student st5 has works in e2 but not in e3, so the lookup fails with the 考生不属于该考试 toast
        // and leaves both lists empty.
        ReviewWorksAct act = open("e3", "st5");
        TestSession.await(() -> "考生不属于该考试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(act.photos.isEmpty() && act.marks.isEmpty());
    }

    /** The chosen photo opens full screen, the counter follows the pages, a tap closes it. */
    @Test
    public void previewsTheChosenPhoto() throws Exception {
        ReviewWorksAct act = open("e2", "st5");
        TestSession.await(() -> act.photos.size() == 2);
        // Clicking the second work marks photo 1 as selected, so the preview opens on that photo.
        TestSession.click(act.rcv_work.getChildAt(1));
        assertTrue(act.photos.get(1).isSelect());
        TestSession.click(act.iv_photo);
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(PhotoPreviewAct.class.getName(), intent.getComponent().getClassName());
        // The second URL, when fetched, must give the same bytes as st5-2.jpg in the server's
        // files directory.
        assertArrayEquals(Files.readAllBytes(Paths.get(ExamServer.FILES_DIR, "st5-2.jpg")), TestSession.fetch(intent.getStringArrayListExtra("images").get(1)));

        PhotoPreviewAct preview = Robolectric.buildActivity(PhotoPreviewAct.class, intent).setup().get();
        PreviewPhotoViewPager pager = preview.findViewById(R.id.vp_preview_photo);
        TextView counter = preview.findViewById(R.id.tv_photo_index);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", counter.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/2", counter.getText().toString());

        View photo = pager.photoViews.get(0);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The tap, a down and an up fifty milliseconds apart, closes the preview; await polls
        // until the preview is finishing.
        TestSession.await(preview::isFinishing);
    }
}
