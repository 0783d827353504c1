/*
 * Lists the students of one exam fetched with status "1" and supports pull-to-refresh; tapping a
 * row opens ReviewDetailsAct for that student. initView reads examId from the arguments, gives the
 * adapter the shared students list and asks StudentListPresenter to load. The presenter replies
 * through showStudents or showMessage. Pull-to-refresh and an EventMessage with code 1118484 both
 * repeat the same query.
 */
package com.melmevan.artexam.organ.view.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.view.activity.exam.ReviewDetailsAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import contract.StudentListHost;

import com.chad.library.adapter.base.BaseQuickAdapter;

import event.EventMessage;

import exampresenter.StudentListPresenter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import common.ToastUtils;

import app.exam.adapter.StudentWorkAdapter;

/**
 * desc 已阅
 */
public class ReviewedFragment extends BaseFragment implements StudentListHost {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_reviewed)
    public RecyclerView rcv_reviewed;
    public StudentListPresenter presenter;

    public String examId;
    public StudentWorkAdapter adapter;
    /**
     * The adapter is built with this same instance, so clearing and refilling it in place changes
     * what the list shows, and click positions index into it directly.
     */
    public List<StudentListBean.DataBean> students = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reviewed;
    }

    @Override
    public void initView() {
        // Requires an arguments bundle to have been set before the fragment's view is created.
        examId = getArguments().getString("examId");
        rcv_reviewed.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The same "1" status goes to both the adapter and every loadStudents call; the
        // to-be-reviewed fragment uses "0".
        adapter = new StudentWorkAdapter(students, "1");
        rcv_reviewed.setAdapter(adapter);

        presenter = new StudentListPresenter(this);
        presenter.loadStudents(examId, "1");
    }

    @Override
    public void initListener() {
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Skips the reload if the presenter has not been created yet.
                StudentListPresenter presenter = ReviewedFragment.this.presenter;
                if (presenter != null) {
                    presenter.loadStudents(examId, "1");
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(context, ReviewDetailsAct.class);
                intent.putExtra("examId", examId);
                intent.putExtra("studentId", students.get(position).getStudentId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showStudents(StudentListBean data) {
        // With three items, the list is cleared, refilled with those three and handed to the
        // adapter. With zero items, it is only cleared. Either way notifyDataSetChanged redraws
        // the list and any running refresh animation is stopped.
        int size = data.getData().size();
        if (size > 0) {
            students.clear();
            for (StudentListBean.DataBean datum:data.getData()) {
                students.add(datum);
            }
            adapter.setNewData(students);
        } else {
            students.clear();
        }
        adapter.notifyDataSetChanged();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh();
        }
    }

    @Override
    public boolean isExamFragment() {
        return true;
    }

    @Override
    public void handleEvent(EventMessage message) {
        // Only this event code triggers a reload with the same exam and status; other codes are
        // ignored.
        switch (message.code) {
            case 1118484:
                presenter.loadStudents(examId, "1");
                break;
        }
    }
}
