/*
 * Robolectric tests of the home screen's Mine tab for a teacher and for an organisation. mineTab
 * clicks the tab button, waits until the fragment tagged "1" exists, and then waits until the
 * profile's number is shown, so each check runs against loaded data. The tests check the profile
 * texts and the number saved in MMKV. They check which shortcuts each role does not see. They then
 * click rows and either build the opened activity from the captured intent or just check the
 * activity's name.
 */
package com.melmevan.artexam.organ.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melmevan.artexam.organ.TestSession;
import com.melmevan.artexam.organ.view.activity.MainAct;
import com.melmevan.artexam.organ.view.activity.mine.OrganInfoAct;
import com.melmevan.artexam.organ.view.activity.mine.UserInfoAct;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab of the home screen, for each role, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** The home screen on the Mine tab, once the profile has loaded. */
    private static MineFragment mineTab(String number) throws Exception {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        // The fragment may be added after the click rather than at once, so the lookup below waits
        // for tag "1".
        act.rb_mine.performClick();
        TestSession.await(() -> act.getSupportFragmentManager().findFragmentByTag("1") != null);
        MineFragment mine = (MineFragment) act.getSupportFragmentManager().findFragmentByTag("1");
        // The number is the login phone for a teacher and the organisation number for an
        // organisation; it appears only once the profile response has been applied.
        TestSession.await(() -> number.equals(mine.tv_mine_num.getText().toString()));
        return mine;
    }

    /** Clicks the row and returns the screen it opened. */
    private static Intent opened(View row) {
        TestSession.click(row);
        // Gives null when the click started nothing, and name would then throw a
        // NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String name(Intent intent) {
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void teacherSeesTheirProfileAndTheirShortcuts() throws Exception {
        TestSession.start();
        MineFragment mine = mineTab("13900000002");
        assertEquals("王老师", mine.tv_mine_name.getText().toString());
        // Loading a teacher's profile also stores the teacher number under "teaNum"; an
        // organisation's goes under "orgNum".
        assertEquals("T0001", MMKV.defaultMMKV().decodeString("teaNum"));
        // The organisation-only rows are hidden for a teacher.
        assertEquals(View.GONE, mine.tv_mine_organ_info.getVisibility());
        assertEquals(View.GONE, mine.tv_mine_apply_record.getVisibility());

        // The captured intent is fed to buildActivity, so UserInfoAct gets the same extras it
        // would get in the app.
        UserInfoAct info = Robolectric.buildActivity(UserInfoAct.class, opened(mine.rl_mine_info)).setup().get();
        assertEquals("王老师", info.tv_user_name.getText().toString());
        assertEquals("高级", info.tv_teacher_level.getText().toString());
        assertEquals("110101198502020022", info.tv_user_card.getText().toString());
        assertEquals("1985-02-02", info.tv_teacher_birthday.getText().toString());
        // The role type row is hidden for a teacher, while the teacher level is shown; the
        // organisation case below is the reverse.
        assertEquals(View.GONE, info.layout_user_role_type.getVisibility());

        assertEquals(".view.activity.exam.MyExamAct", name(opened(mine.tv_mine_apply_exam)));
        assertEquals(".view.activity.MessageListAct", name(opened(mine.tv_mine_message)));
        assertEquals(".view.activity.mine.SettingsAct", name(opened(mine.iv_mine_set)));
    }

    @Test
    public void organisationSeesItsNumberAndOpensItsInfo() throws Exception {
        TestSession.startOrganisation();
        MineFragment mine = mineTab("ORG0001");
        assertEquals("星光艺术培训中心", mine.tv_mine_name.getText().toString());
        assertEquals("ORG0001", MMKV.defaultMMKV().decodeString("orgNum"));
        // The apply-exam shortcut is hidden for an organisation.
        assertEquals(View.GONE, mine.tv_mine_apply_exam.getVisibility());

        OrganInfoAct organ = Robolectric.buildActivity(OrganInfoAct.class, opened(mine.tv_mine_organ_info)).setup().get();
        assertEquals("星光艺术培训中心", organ.tv_name.getText().toString());
        assertEquals("认证单位", organ.tv_type.getText().toString());
        assertEquals("市艺术考级中心", organ.tv_affiliated.getText().toString());

        assertEquals(".view.activity.exam.ApplyRecordAct", name(opened(mine.tv_mine_apply_record)));
    }

    @Test
    public void organisationUserInfoShowsTheOrganisationAndSavesNothingUnchanged() throws Exception {
        TestSession.startOrganisation();
        MineFragment mine = mineTab("ORG0001");
        UserInfoAct info = Robolectric.buildActivity(UserInfoAct.class, opened(mine.rl_mine_info)).setup().get();
        assertEquals("认证单位", info.tv_user_role_type.getText().toString());
        assertEquals("110101198001010011", info.tv_user_card.getText().toString());
        assertEquals(View.GONE, info.layout_teacher_level.getVisibility());

        // Pressing finish with no field edited only shows this toast and saves nothing.
        info.iv_user_info_finish.performClick();
        assertEquals("请修改机构信息", ShadowToast.getTextOfLatestToast());
    }
}
