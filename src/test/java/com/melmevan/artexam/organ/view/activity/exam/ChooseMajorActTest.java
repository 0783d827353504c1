/*
 * Builds ChooseMajorAct after an organisation sign-in and waits for its two majors. It then drives
 * the confirm and back buttons and reads the toast and result code that Robolectric recorded.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melmevan.artexam.organ.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The major chooser's checks: a major ticked and unticked again is not chosen; back returns nothing. (The choice itself: ApplyExamActTest.) */
@RunWith(RobolectricTestRunner.class)
public class ChooseMajorActTest {
    @Test
    public void confirmNeedsATickedMajorAndBackReturnsNothing() throws Exception {
        TestSession.startOrganisation();
        ChooseMajorAct act = Robolectric.buildActivity(ChooseMajorAct.class).setup().get();
        TestSession.await(() -> act.majors.size() == 2);
        TestSession.click(act.rcv_major.getChildAt(1));
        // The second tap on the same row unticks it, leaving nothing chosen.
        TestSession.click(act.rcv_major.getChildAt(1));
        TestSession.click(act.tv_title_bar_right_txt);
        assertEquals("请选择专业", ShadowToast.getTextOfLatestToast());
        // A refused confirm keeps the chooser open.
        assertFalse(act.isFinishing());
        TestSession.click(act.iv_title_bar_back);
        assertTrue(act.isFinishing());
        // Leaving by back reports RESULT_CANCELED to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
    }
}
