package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadPicActTest {
    @Test
    public void opensWithTheExamAndStudentExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("examId", "e2");
        bundle.putString("studentId", "st3");
        UploadPicAct act = Robolectric.buildActivity(UploadPicAct.class, new Intent().putExtras(bundle)).setup().get();
        assertEquals("上传作品", act.tv_title_bar_txt.getText().toString());
        assertEquals("e2", act.examId);
        assertEquals("st3", act.studentId);
    }
}
