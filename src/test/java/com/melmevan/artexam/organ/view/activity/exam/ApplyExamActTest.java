package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyExamActTest {
    @Test
    public void opensTheEmptyForm() {
        ApplyExamAct act = Robolectric.buildActivity(ApplyExamAct.class).setup().get();
        assertEquals("申请考试", act.tv_title_bar_txt.getText().toString());
        assertNotNull(act.majorLauncher);
        assertEquals("", act.edt_exam_name.getText().toString());
    }
}
