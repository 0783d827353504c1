/*
 * Builds the profile screen, showing or hiding menu rows according to the user type stored in MMKV
 * under "user_type" and opening a different activity for each tapped row. initView applies the
 * role rules, creates the MineInfoPresenter and starts a user-info load. onHiddenChanged starts
 * another load each time the fragment is shown again. initPreData makes the status bar translucent
 * and moves the title bar down below it. Clicks reach onViewClicked through the companion binding
 * class, and the orgInfo and teacherInfo fields are passed on as intent extras.
 */
package com.melmevan.artexam.organ.view.fragment;

import app.profile.MineInfoPresenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.mine.OrgInfoBean;
import com.melmevan.artexam.organ.bean.mine.TeacherInfoBean;
import com.melmevan.artexam.organ.view.activity.MessageListAct;
import com.melmevan.artexam.organ.view.activity.exam.ApplyExamAct;
import com.melmevan.artexam.organ.view.activity.exam.ApplyRecordAct;
import com.melmevan.artexam.organ.view.activity.exam.MyExamAct;
import com.melmevan.artexam.organ.view.activity.mine.OrganInfoAct;
import com.melmevan.artexam.organ.view.activity.mine.SettingsAct;
import com.melmevan.artexam.organ.view.activity.mine.UserInfoAct;
import com.tencent.mmkv.MMKV;

import util.ColorUtils;

import statusbar.StatusBarUtil;

import base.BaseFragment;

import contract.MineView;

/**
 * desc 我的
 */
public class MineFragment extends BaseFragment implements MineView {

    @BindView(R.id.rl_mine_title)
    public RelativeLayout rl_mine_title;
    @BindView(R.id.iv_mine_set)
    public ImageView iv_mine_set;
    @BindView(R.id.rl_mine_info)
    public RelativeLayout rl_mine_info;
    @BindView(R.id.iv_mine_head_portrait)
    public ImageView iv_mine_head_portrait;
    @BindView(R.id.tv_mine_name)
    public TextView tv_mine_name;
    @BindView(R.id.tv_mine_num)
    public TextView tv_mine_num;
    @BindView(R.id.tv_mine_organ_info)
    public TextView tv_mine_organ_info;
    @BindView(R.id.view_line_organ_info)
    public View view_line_organ_info;
    @BindView(R.id.tv_mine_apply_record)
    public TextView tv_mine_apply_record;
    @BindView(R.id.view_line_apply_record)
    public View view_line_apply_record;
    @BindView(R.id.tv_mine_apply_exam)
    public TextView tv_mine_apply_exam;
    @BindView(R.id.view_line_apply_exam)
    public View view_line_apply_exam;
    @BindView(R.id.tv_mine_equipment_test)
    public TextView tv_mine_equipment_test;
    @BindView(R.id.view_line_equipment_test)
    public View view_line_equipment_test;
    @BindView(R.id.tv_mine_message)
    public TextView tv_mine_message;

    /**
     * Created in initView and reused by onHiddenChanged to reload user info whenever the fragment
     * becomes visible again.
     */
    public MineInfoPresenter presenter;
    /**
     * Forwarded to UserInfoAct under the "teacherInfo" key; nothing in this class assigns it.
     */
    public TeacherInfoBean teacherInfo;
    /**
     * Forwarded under the "orgInfo" key to both UserInfoAct and OrganInfoAct.
     */
    public OrgInfoBean orgInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Calling equals on the literal tolerates a null result, so a missing key, like any other
        // unknown value, matches neither branch and leaves the layout's own texts and visibility
        // as they are.
        String userType = MMKV.defaultMMKV().decodeString("user_type");
        if ("BizOrganization".equals(userType)) {
            // For organizations the exam row is relabelled and then hidden with its divider, while
            // the organization-info and apply-record rows and their dividers are shown.
            tv_mine_apply_exam.setText(ColorUtils.getString(R.string.str_mine_apply_exam));
            tv_mine_apply_exam.setVisibility(View.GONE);
            view_line_apply_exam.setVisibility(View.GONE);
            tv_mine_organ_info.setVisibility(View.VISIBLE);
            view_line_organ_info.setVisibility(View.VISIBLE);
            tv_mine_apply_record.setVisibility(View.VISIBLE);
            view_line_apply_record.setVisibility(View.VISIBLE);
        } else if ("SysTeacher".equals(userType)) {
            // For teachers the same row keeps its visibility but reads as "my exam". The
            // organization-info, apply-record and equipment-test rows are hidden together with
            // their dividers.
            tv_mine_apply_exam.setText(ColorUtils.getString(R.string.str_mine_my_exam));
            tv_mine_organ_info.setVisibility(View.GONE);
            view_line_organ_info.setVisibility(View.GONE);
            tv_mine_apply_record.setVisibility(View.GONE);
            view_line_apply_record.setVisibility(View.GONE);
            tv_mine_equipment_test.setVisibility(View.GONE);
            view_line_equipment_test.setVisibility(View.GONE);
        }

        // Results come back through the MineView methods this fragment implements.
        presenter = new MineInfoPresenter(this);
        presenter.loadUserInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPreData() {
        // A translucent status bar lets content draw under it, which is why the title bar gets a
        // top margin below.
        StatusBarUtil.setDarkFont(getActivity(), false);
        StatusBarUtil.setTranslucent(getActivity());

        // The cast holds only while rl_mine_title sits directly inside a RelativeLayout, because
        // the parent decides the LayoutParams type.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_mine_title.getLayoutParams();

        // With a 72 px status bar, for example, the title row starts 72 px from the top and is not
        // covered by the bar.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getActivity());
        rl_mine_title.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.iv_mine_set, R.id.rl_mine_info, R.id.tv_mine_organ_info, R.id.tv_mine_apply_record, R.id.tv_mine_apply_exam, R.id.tv_mine_equipment_test, R.id.tv_mine_message})
    public void onViewClicked(View view) {
        Intent intent;
        // Every case either assigns intent or returns, so intent is always set when startActivity
        // is reached.
        switch (view.getId()) {
            case R.id.iv_mine_set:
                intent = new Intent(context, SettingsAct.class);
                break;
            case R.id.rl_mine_info:
                intent = new Intent(context, UserInfoAct.class);
                intent.putExtra("orgInfo", orgInfo);
                intent.putExtra("teacherInfo", teacherInfo);
                break;
            case R.id.tv_mine_organ_info:
                intent = new Intent(context, OrganInfoAct.class);
                intent.putExtra("orgInfo", orgInfo);
                break;
            case R.id.tv_mine_apply_record:
                intent = new Intent(context, ApplyRecordAct.class);
                break;
            case R.id.tv_mine_apply_exam:
                // The role is read again at click time, so a stored value other than the two known
                // types returns without navigating.
                String userType = MMKV.defaultMMKV().decodeString("user_type");
                if ("BizOrganization".equals(userType)) {
                    intent = new Intent(context, ApplyExamAct.class);
                } else if ("SysTeacher".equals(userType)) {
                    intent = new Intent(context, MyExamAct.class);
                } else {
                    return;
                }
                break;
            case R.id.tv_mine_message:
                intent = new Intent(context, MessageListAct.class);
                break;
            default:
                return;
        }

        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only on a hide/show change, not on first display, so the load in initView covers
        // the first showing.
        if (!hidden) {
            presenter.loadUserInfo();
        }
    }
}
