package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import examserver.ExamServer;

/** J52, J53: a photo work with its pass/fail rule is shown, scored and submitted. */
@RunWith(RobolectricTestRunner.class)
public class ReviewWorksActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.start();
    }

    @Test
    public void showsThePhotoWorkAndSubmitsThePreselectedMarks() throws Exception {
        Intent intent = new Intent().putExtra("examId", "e2").putExtra("studentId", "st5");
        ReviewWorksAct act = Robolectric.buildActivity(ReviewWorksAct.class, intent).setup().get();
        TestSession.await(() -> act.photos.size() == 2 && act.marks.size() == 2 && act.marks.get(1).getSelectValue() != null);
        assertEquals(View.VISIBLE, act.layout_photo.getVisibility());
        assertEquals("风景写生", act.tv_fine_arts_question.getText().toString());

        act.edit_comment.setText("构图完整");
        act.iv_review_submit.performClick();
        TestSession.await(act::isFinishing);
        JSONObject review = (JSONObject) ExamServer.data.getJSONArray("reviews").get(1);
        assertEquals("r1", review.getString("resultId"));
        assertEquals("合格", review.getString("status"));
        assertEquals("{\"造型\":\"合格\",\"色彩\":\"合格\"}", review.getString("mark"));
        assertTrue(review.getString("comment").contains("构图完整"));
    }
}
