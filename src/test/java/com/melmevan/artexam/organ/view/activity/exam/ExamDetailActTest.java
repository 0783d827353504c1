package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamDetailActTest {
    @Test
    public void opensWithTheExamIdInItsExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("id", "e1");
        ExamDetailAct act = Robolectric.buildActivity(ExamDetailAct.class, new Intent().putExtras(bundle)).setup().get();
        assertEquals("考试详情", act.tv_title_bar_txt.getText().toString());
        assertEquals("e1", act.examId);
    }
}
