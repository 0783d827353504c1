/*
 * Opens the review details screen for an exam and a student after signing in to the test server.
 * One test uses a video work with a stored review, and the other a photo work whose review the
 * test adds itself. Each test waits for the marks, and for the photos if there are any, before
 * checking the screen, and all video players are released afterwards.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.Jzvd;
import examserver.ExamServer;

/** A finished review shows its work, each mark, the overall result and the comment; a photo opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDetailsActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.start();
    }

    @After
    public void leave() {
        Jzvd.releaseAllVideos();
    }

    /**
     * Builds the activity through setup, passing the exam and student ids as examId and studentId
     * extras.
     */
    static ReviewDetailsAct open(String examId, String studentId) {
        Intent intent = new Intent().putExtra("examId", examId).putExtra("studentId", studentId);
        return Robolectric.buildActivity(ReviewDetailsAct.class, intent).setup().get();
    }

    @Test
    public void showsAVideoWorksMarksResultAndComment() throws Exception {
        ReviewDetailsAct act = open("e3", "st7");
        TestSession.await(() -> act.marks.size() == 3);
        assertEquals("评审详情", act.tv_title_bar_txt.getText().toString());
        // The mark rows list the rule's items first and end with a 综合评价 row that holds the overall
        // result.
        assertEquals("音准", act.marks.get(0).getTitle());
        assertEquals("8", act.marks.get(0).getValue());
        assertEquals("综合评价", act.marks.get(2).getTitle());
        assertEquals("良好", act.marks.get(2).getValue());
        assertNotNull(act.rcv_mark.findViewHolderForAdapterPosition(2));
        assertEquals("音色饱满，节奏稳定。", act.tv_comment.getText().toString());
        // A video work shows the player on its first video and hides the photo list.
        assertEquals(View.VISIBLE, act.jz_video.getVisibility());
        assertEquals(View.GONE, act.rcv_work.getVisibility());
        assertTrue(act.jz_video.jzDataSource.getCurrentUrl().toString().endsWith("st7-1.mp4"));
    }

    @Test
    public void showsAPhotoWorkAndPreviewsTheChosenPhoto() throws Exception {
        // The added review belongs to result r1; its mark field is a JSON string of two items,
        // which together with the status row gives three marks.
        ExamServer.data.getJSONArray("reviews").add(new JSONObject().fluentPut("resultId", "r1")
                .fluentPut("mark", "{\"造型\":\"合格\",\"色彩\":\"不合格\"}").fluentPut("status", "合格").fluentPut("comment", "色彩偏灰"));
        ReviewDetailsAct act = open("e2", "st5");
        TestSession.await(() -> act.marks.size() == 3 && act.photos.size() == 2);
        assertEquals("风景写生", act.tv_fine_arts_question.getText().toString());
        // Marks keep the string's order, so row 1 is 色彩 at 不合格 and row 2 is the status 合格.
        assertEquals("不合格", act.marks.get(1).getValue());
        assertEquals("合格", act.marks.get(2).getValue());

        // The right arrow moves to the second photo, so the preview opens at index 1.
        TestSession.click(act.iv_right);
        TestSession.click(act.iv_photo);
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(PhotoPreviewAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", -1));
        assertTrue(intent.getStringArrayListExtra("images").get(1).endsWith("st5-2.jpg"));
    }
}
