package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J54: a finished review shows each mark, the overall result and the comment. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDetailsActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.start();
    }

    @Test
    public void showsTheMarksResultAndComment() throws Exception {
        Intent intent = new Intent().putExtra("examId", "e3").putExtra("studentId", "st7");
        ReviewDetailsAct act = Robolectric.buildActivity(ReviewDetailsAct.class, intent).setup().get();
        TestSession.await(() -> act.marks.size() == 3);
        assertEquals("综合评价", act.marks.get(2).getTitle());
        assertEquals("良好", act.marks.get(2).getValue());
        assertEquals("音色饱满，节奏稳定。", act.tv_comment.getText().toString());
        assertEquals(View.VISIBLE, act.jz_video.getVisibility());
    }
}
