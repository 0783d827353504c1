package com.melmevan.artexam.organ.view.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melmevan.artexam.organ.view.activity.MainAct;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.click.DebouncedClickListener;

/** The mine tab opens in the home screen with its views bound. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void noServer() {
        // Requests sent at launch fail at once: these tests need no backend.
        System.setProperty("exam.server", "http://127.0.0.1:9");
    }

    @Test
    public void mineTabOpens() {
        MMKV.defaultMMKV().encode("user_type", "SysTeacher");
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        DebouncedClickListener.clickEnabled = true;
        act.rb_mine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) act.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(mine.isVisible());
        assertNotNull(mine.tv_mine_name);
        assertNotNull(mine.presenter);
    }
}
