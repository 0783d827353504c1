package com.melmevan.artexam.organ.view.activity.exam;

import com.melmevan.artexam.organ.TestSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J50: the teacher's exams, searched by name; a row opens its students' works. */
@RunWith(RobolectricTestRunner.class)
public class MyExamActTest {
    @Before
    public void signIn() throws Exception {
        TestSession.start();
    }

    @Test
    public void listsTheTeachersExamsSearchesAndOpensOne() throws Exception {
        MyExamAct act = Robolectric.buildActivity(MyExamAct.class).setup().get();
        TestSession.await(() -> act.adapter.getItemCount() == 4);

        act.edt_search_content.setText("美术");
        act.edt_search_content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSession.await(() -> act.adapter.getItemCount() == 1);
        assertEquals("e2", act.examList.get(0).getId());

        act.rcv_my_exam.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StuWorksAct.class.getName(), next.getComponent().getClassName());
        assertEquals("e2", next.getStringExtra("id"));
    }
}
