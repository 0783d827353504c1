/*
 * Shows the exam tab for two kinds of user, read from MMKV as user_type: BizOrganization or
 * SysTeacher. initView picks labels, row layouts and presenter queries for that role, builds two
 * ExamRoleAdapter instances over examList and historyList, and starts two loads; the
 * pull-to-refresh and event handlers repeat the same loads. initListener uses the adapters made in
 * initView, so it has to run after it. Row taps read the row at the tapped position from the same
 * list objects handed to the adapters, then open detail, candidate or student-work screens by
 * status and role.
 */
package com.melmevan.artexam.organ.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import util.ColorUtils;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.view.activity.MessageListAct;
import com.melmevan.artexam.organ.view.activity.exam.ApplyExamAct;
import com.melmevan.artexam.organ.view.activity.exam.ApplyRecordAct;
import com.melmevan.artexam.organ.view.activity.exam.CandidateListAct;
import com.melmevan.artexam.organ.view.activity.exam.ExamDetailAct;
import com.melmevan.artexam.organ.view.activity.exam.MyExamAct;
import com.melmevan.artexam.organ.view.activity.exam.StuWorksAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import app.exam.adapter.ExamRoleAdapter;

import base.BaseFragment;

import contract.ExamFragmentView;

import event.EventMessage;

import exampresenter.ExamListPresenter;

/**
 * Passes itself to ExamListPresenter as the ExamFragmentView, so the presenter reports results
 * back through this fragment.
 */
public class ExamFragment extends BaseFragment implements ExamFragmentView {
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.iv_exam_message)
    public ImageView iv_exam_message;
    @BindView(R.id.tv_exam_apply_record)
    public TextView tv_exam_apply_record;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_begin)
    public RecyclerView rcv_begin;
    @BindView(R.id.layout_no_data)
    public LinearLayout layout_no_data;
    @BindView(R.id.tv_history_records)
    public TextView tv_history_records;
    @BindView(R.id.rcv_history_records)
    public RecyclerView rcv_history_records;
    @BindView(R.id.iv_apply_exam)
    public ImageView iv_apply_exam;
    /**
     * Created in initView only inside the BizOrganization and SysTeacher branches, and used by
     * initListener.
     */
    public ExamRoleAdapter examAdapter;
    public ExamRoleAdapter historyAdapter;
    /**
     * Given to examAdapter at construction and read by position in its click handler, so both must
     * refer to the same list of rows.
     */
    public List<ExamListBean.RowBean> examList = new ArrayList<>();
    public List<ExamListBean.RowBean> historyList = new ArrayList<>();
    public ExamListPresenter presenter;
    /**
     * Read once in initView and compared against BizOrganization and SysTeacher in every role
     * check below.
     */
    public String userType;

    @Override
    public void handleEvent(EventMessage message) {
        // Only event code 1118484 is handled, and only for teachers: it re-runs the second teacher
        // query with "5" and "2". Organizations and other codes fall through with no action.
        switch (message.code) {
            case 1118484:
                if ("SysTeacher".equals(userType)) {
                    presenter.loadExamListByStatus("5", "2");
                }
                break;
        }
    }

    @Override
    public void initListener() {
        //下拉刷新
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            if ("BizOrganization".equals(userType)) {  //机构
                presenter.loadExamList(MMKV.defaultMMKV().decodeString("orgId"), "3,4");
                presenter.loadExamList(MMKV.defaultMMKV().decodeString("orgId"), "5");
            } else if ("SysTeacher".equals(userType)) {  //教师
                presenter.loadExamListByStatus("3,4", "");
                presenter.loadExamListByStatus("5", "2");
            }
        });
        //查看详情
        examAdapter.addChildClickViewIds(R.id.iv_exam_view);
        examAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_exam_view) {
                // Status 0 or 1 opens ExamDetailAct, and any other value, such as 2, opens
                // CandidateListAct. Both pass the row id under the key id, once through a Bundle
                // and once directly.
                int ksStatus = examList.get(position).getKsStatus();
                if (ksStatus == 0 || ksStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", examList.get(position).getId());
                    Intent intent = new Intent(context, ExamDetailAct.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CandidateListAct.class);
                    intent.putExtra("id", examList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        //学生作品
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("SysTeacher".equals(userType)) {  //教师可查看
                Intent intent = new Intent(context, StuWorksAct.class);
                intent.putExtra("id", historyList.get(position).getId());
                startActivity(intent);
            }
        });
        //查看详情
        historyAdapter.addChildClickViewIds(R.id.iv_exam_view);
        // Same status split as the upper list, but reading historyList, so a position is looked up
        // in the list that backs the tapped row.
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_exam_view) {
                int ksStatus = historyList.get(position).getKsStatus();
                if (ksStatus == 0 || ksStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", historyList.get(position).getId());
                    Intent intent = new Intent(context, ExamDetailAct.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CandidateListAct.class);
                    intent.putExtra("id", historyList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam;
    }

    @Override
    public void initView() {
        // Read first because the labels, row layouts and queries chosen below all branch on it.
        userType = MMKV.defaultMMKV().decodeString("user_type");
        rcv_begin.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_history_records.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Created before the loads below, which call it straight away.
        presenter = new ExamListPresenter(this);
        if ("BizOrganization".equals(userType)) {  //机构
            // The header link is relabelled per role to match the screen onViewClicked opens for
            // it: apply records for organizations, my exams for teachers.
            tv_exam_apply_record.setText(ColorUtils.getString(R.string.str_mine_apply_record));
            tv_history_records.setText(ColorUtils.getString(R.string.str_exam_history_records));
            iv_apply_exam.setVisibility(View.GONE);
            // Organizations get item_exam rows and teachers get item_teacher_exam rows. Both
            // adapters also receive userType.
            examAdapter = new ExamRoleAdapter(R.layout.item_exam, examList, userType);
            historyAdapter = new ExamRoleAdapter(R.layout.item_exam, historyList, userType);
            //获取列表
            presenter.loadExamList(MMKV.defaultMMKV().decodeString("orgId"), "3,4");
            presenter.loadExamList(MMKV.defaultMMKV().decodeString("orgId"), "5");
        } else if ("SysTeacher".equals(userType)) {  //教师
            tv_exam_apply_record.setText(ColorUtils.getString(R.string.str_mine_my_exam));
            tv_history_records.setText(ColorUtils.getString(R.string.str_exam_under_review));
            iv_apply_exam.setVisibility(View.GONE);
            examAdapter = new ExamRoleAdapter(R.layout.item_teacher_exam, examList, userType);
            historyAdapter = new ExamRoleAdapter(R.layout.item_teacher_exam, historyList, userType);
            // Teachers query by status without an orgId. The second argument is empty for the
            // first list and "2" for the second.
            presenter.loadExamListByStatus("3,4", "");
            presenter.loadExamListByStatus("5", "2");
        }
        // Attached after the role branch, so a branch has already created the adapters by this
        // point.
        rcv_begin.setAdapter(examAdapter);
        rcv_history_records.setAdapter(historyAdapter);
    }

    @Override
    public void initPreData() {
        // The status bar is made transparent, and the title bar is then pushed down by its height
        // so the title content sits below it.
        StatusBarUtil.setLightMode(getActivity(), false);
        StatusBarUtil.setTransparent(getActivity());
        // Skipped when rl_title is null. The cast requires the title bar's parent to lay it out
        // with RelativeLayout params.
        if (rl_title != null) {
            RelativeLayout.LayoutParams statusLayout = (RelativeLayout.LayoutParams) rl_title.getLayoutParams();
            statusLayout.topMargin = StatusBarUtil.getStatusBarHeight(getActivity());
            rl_title.setLayoutParams(statusLayout);
        }
    }

    @OnClick({R.id.iv_exam_message, R.id.tv_exam_apply_record, R.id.iv_apply_exam})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_exam_message:
                intent = new Intent(context, MessageListAct.class);
                startActivity(intent);
                break;
            // Same role split as the label set in initView. Any other user type opens nothing.
            case R.id.tv_exam_apply_record:
                if ("BizOrganization".equals(userType)) {  //机构
                    intent = new Intent(context, ApplyRecordAct.class);
                    startActivity(intent);
                } else if ("SysTeacher".equals(userType)) {  //教师
                    intent = new Intent(context, MyExamAct.class);  //我的考试
                    startActivity(intent);
                }
                break;
            case R.id.iv_apply_exam:
                intent = new Intent(context, ApplyExamAct.class);
                startActivity(intent);
                break;
        }
    }
}
