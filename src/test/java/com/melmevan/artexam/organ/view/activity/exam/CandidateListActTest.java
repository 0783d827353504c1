package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CandidateListActTest {
    @Test
    public void opensWithTheExamIdExtra() {
        CandidateListAct act = Robolectric.buildActivity(CandidateListAct.class, new Intent().putExtra("id", "e3")).setup().get();
        assertEquals("考生列表", act.tv_title_bar_txt.getText().toString());
        assertEquals("考试详情", act.tv_title_bar_right_txt.getText().toString());
        assertEquals("e3", act.examId);
    }
}
