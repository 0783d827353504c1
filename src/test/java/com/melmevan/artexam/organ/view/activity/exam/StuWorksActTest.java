package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.view.fragment.ReviewedFragment;
import com.melmevan.artexam.organ.view.fragment.ToBeReviewedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J51: an exam's works in the pending and reviewed tabs; a pending one opens for review. */
@RunWith(RobolectricTestRunner.class)
public class StuWorksActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.start();
    }

    @Test
    public void splitsWorksByReviewStateAndOpensAPendingOne() throws Exception {
        StuWorksAct act = Robolectric.buildActivity(StuWorksAct.class, new Intent().putExtra("id", "e3")).setup().get();
        ToBeReviewedFragment pending = (ToBeReviewedFragment) act.fragments.get(0);
        ReviewedFragment reviewed = (ReviewedFragment) act.fragments.get(1);
        TestSession.await(() -> pending.students.size() == 1 && reviewed.students.size() == 1);
        assertEquals("待评审", act.tl_tab.getTitleView(0).getText().toString());
        assertEquals("KS201", pending.students.get(0).getStudentNumber());
        assertEquals("KS202", reviewed.students.get(0).getStudentNumber());

        pending.rcv_to_be_reviewed.getChildAt(0).findViewById(R.id.tv_stu_review_status).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReviewWorksAct.class.getName(), next.getComponent().getClassName());
        assertEquals("st6", next.getStringExtra("studentId"));
    }
}
