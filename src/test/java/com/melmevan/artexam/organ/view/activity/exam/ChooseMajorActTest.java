package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseMajorActTest {
    @Test
    public void opensWithItsConfirmButton() {
        ChooseMajorAct act = Robolectric.buildActivity(ChooseMajorAct.class).setup().get();
        assertEquals("申请考试", act.tv_title_bar_txt.getText().toString());
        assertEquals(View.VISIBLE, act.tv_title_bar_right_txt.getVisibility());
    }
}
