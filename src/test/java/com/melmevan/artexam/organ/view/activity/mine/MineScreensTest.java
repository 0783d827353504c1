package com.melmevan.artexam.organ.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.click.DebouncedClickListener;
import util.AppUtils;

/** The profile, settings and account screens open with their views bound. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void noServer() {
        // Requests sent at launch fail at once: these tests need no backend.
        System.setProperty("exam.server", "http://127.0.0.1:9");
    }

    @Test
    public void settingsOpensAndItsPhoneRowOpensTheChangePhoneScreen() {
        SettingsAct act = Robolectric.buildActivity(SettingsAct.class).setup().get();
        assertEquals("通用设置", act.tv_title_bar_txt.getText().toString());
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
        DebouncedClickListener.clickEnabled = true;
        act.layout_change_phone.performClick();
        assertEquals(ModifyPhoneAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileScreensOpen() {
        assertEquals("用户信息", Robolectric.buildActivity(UserInfoAct.class).setup().get().tv_title_bar_txt.getText().toString());
        assertEquals("机构信息", Robolectric.buildActivity(OrganInfoAct.class).setup().get().tv_title_bar_txt.getText().toString());
    }

    @Test
    public void accountScreensOpen() {
        assertEquals("修改密码", Robolectric.buildActivity(ModifyPwdAct.class).setup().get().tv_title_bar_txt.getText().toString());
        assertEquals("注销账号", Robolectric.buildActivity(CancelAccountAct.class).setup().get().tv_title_bar_txt.getText().toString());
        assertNotNull(Robolectric.buildActivity(ModifyPhoneAct.class).setup().get().iv_title_bar_back);
    }
}
