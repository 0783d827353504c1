package com.melmevan.artexam.organ.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, home and message screens open with their views bound. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void noServer() {
        // Requests sent at launch fail at once: these tests need no backend.
        System.setProperty("exam.server", "http://127.0.0.1:9");
    }

    @Test
    public void splashShowsThreeGuidePagesWithADotEach() {
        SplashAct act = Robolectric.buildActivity(SplashAct.class).setup().get();
        assertEquals(3, act.act_splash_viewpager.getAdapter().getCount());
        assertEquals(3, act.act_splash_linear.getChildCount());
        assertTrue(act.indicators[0].isSelected());
    }

    @Test
    public void mainShowsTheExamTab() {
        MMKV.defaultMMKV().encode("user_type", "BizOrganization");
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        assertTrue(act.rb_exa.isChecked());
        assertNotNull(act.getSupportFragmentManager().findFragmentByTag("0"));
    }

    @Test
    public void messageListShowsItsTitleAndClearButton() {
        MessageListAct act = Robolectric.buildActivity(MessageListAct.class).setup().get();
        assertEquals("我的消息", act.tv_title_bar_txt.getText().toString());
        assertEquals(View.VISIBLE, act.iv_title_bar_right.getVisibility());
        assertNotNull(act.act_message_list_content.getAdapter());
    }
}
