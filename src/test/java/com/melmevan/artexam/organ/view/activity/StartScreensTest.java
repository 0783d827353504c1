/*
 * Robolectric checks of SplashAct, the three-page guide. Page titles and indicator dots follow the
 * ViewPager. After a delay the screen routes by the stored "is_login" flag to MainAct or LoginAct
 * and finishes itself. The skip button goes to LoginAct even when signed in, and afterwards no
 * timer starts another screen. next() polls for the started activity because the routing comes
 * from a timer, not from the test's own calls.
 */
package com.melmevan.artexam.organ.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;

import com.melmevan.artexam.organ.view.activity.login.LoginAct;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.click.DebouncedClickListener;

/** The guide and its routing. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void noServer() {
        // Requests sent at launch fail at once: these tests need no backend.
        System.setProperty("exam.server", "http://127.0.0.1:9");
    }

    /** The activity that the screen opened next, waiting up to 3 s for SplashAct's timer. */
    private static String next(Activity act) throws InterruptedException {
        Intent intent = null;
        // Thirty polls of 100 ms allow up to 3 s. If nothing starts in that time, intent stays
        // null and the getComponent call fails the test.
        for (int i = 0; i < 30 && intent == null; i++) {
            Thread.sleep(100);
            intent = shadowOf(act).getNextStartedActivity();
        }
        return intent.getComponent().getClassName();
    }

    @Test
    public void guidePagesThenTheStoredLoginStateOpensLoginOrMain() throws Exception {
        long opened = System.nanoTime();
        SplashAct act = Robolectric.buildActivity(SplashAct.class).setup().get();
        assertEquals(3, act.act_splash_viewpager.getAdapter().getCount());
        assertEquals(3, act.act_splash_linear.getChildCount());
        // Only the dot for the current page is selected; this is checked here on page 0 and below
        // on page 2.
        assertTrue(act.indicators[0].isSelected());
        act.act_splash_viewpager.setCurrentItem(1);
        assertEquals("线上考试", act.act_splash_title.getText().toString());
        act.act_splash_viewpager.setCurrentItem(2);
        assertEquals("证书查询", act.act_splash_title.getText().toString());
        assertEquals("实时查询 查看已获得证书", act.act_splash_content.getText().toString());
        assertTrue(act.indicators[2].isSelected());
        assertFalse(act.indicators[0].isSelected() || act.indicators[1].isSelected());
        assertEquals(LoginAct.class.getName(), next(act));
        // next() returns at the first poll that finds a started screen, so at least one second
        // having passed shows the guide waits that long before routing.
        assertTrue(System.nanoTime() - opened >= 1_000_000_000L);
        assertTrue(act.isFinishing());

        // With the flag stored, a second guide routes to MainAct instead.
        MMKV.defaultMMKV().encode("is_login", true);
        assertEquals(MainAct.class.getName(), next(Robolectric.buildActivity(SplashAct.class).setup().get()));
    }

    @Test
    public void skipOpensLoginEvenWhenSignedIn() throws Exception {
        MMKV.defaultMMKV().encode("is_login", true);
        Robolectric.buildActivity(SplashAct.class).setup().destroy(); // the first screen of a run is slow to draw
        shadowOf(Looper.getMainLooper()).idle();
        // Anything the warm-up guide started is cleared, so the check below sees only what the
        // skip opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SplashAct act = Robolectric.buildActivity(SplashAct.class).setup().get();
        DebouncedClickListener.clickEnabled = true;
        act.act_splash_skip.performClick();
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
        // 1.5 s is longer than the one second the guide was shown above to wait, so any pending
        // timer would have fired by the idle below.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(act).getNextStartedActivity()); // neither guide's timer opens a screen
    }
}
