/*
 * Shows the organisation's exam application records in a pull-to-refresh list that loads ten rows
 * per page through ExamRecordPresenter, using the orgId string read from the default MMKV store.
 * initData builds the adapter over the shared rows list and makes the first request, and initView
 * adds the refresh, load-more and item-click handlers. A refresh and an event with code 1118482
 * both reload from page 1, and load-more asks for the next page. Tapping a row opens the exam
 * detail or the candidate list depending on its status.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import base.BaseActivity;
import app.exam.adapter.ApplyRecordAdapter;
import exampresenter.ExamRecordPresenter;
import statusbar.StatusBarUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import contract.PageView;
import event.EventMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordAct extends BaseActivity implements PageView {
    @BindView(R.id.rl_record_title)
    public RelativeLayout rl_record_title;
    @BindView(R.id.tv_back)
    public TextView tv_back;
    @BindView(R.id.tv_apply_exam)
    public TextView tv_apply_exam;

    @BindView(R.id.rcv_apply_record)
    public RecyclerView rcv_apply_record;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;

    public ApplyRecordAdapter adapter;
    public ExamRecordPresenter presenter;
    /**
     * Current page, starting at 1; it is sent as a string, so after two load-mores the request
     * carries page "3" with page size "10".
     */
    public int page = 1;
    public String pageSize = "10";
    /**
     * The same list is handed to the adapter and read by the item click handler, so a position
     * from the adapter indexes into it directly.
     */
    public List<ExamListBean.RowBean> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_record;
    }

    @Override
    public void applyStatusBar() {
        super.applyStatusBar();
        StatusBarUtil.setLightMode(this, false);
        StatusBarUtil.setTransparent(this);
        // With the status bar transparent, the title bar's top margin is set to the status bar
        // height so the title starts below it.
        RelativeLayout.LayoutParams recordTitleParams = (RelativeLayout.LayoutParams) rl_record_title.getLayoutParams();
        recordTitleParams.topMargin = StatusBarUtil.getStatusBarHeight(this);
        rl_record_title.setLayoutParams(recordTitleParams);
    }

    @Override
    public void handleEvent(EventMessage messageEvent) {
        // Only this code triggers a reload, which starts again from page 1 like a pull-to-refresh;
        // other codes are ignored.
        if(messageEvent.code == 1118482){
            page = 1;
            presenter.loadRecords(
                    MMKV.defaultMMKV().decodeString("orgId"),
                    String.valueOf(page),pageSize
            );
        }
    }

    @Override
    public void initView() {
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshHandle) {
                page = 1;
                presenter.loadRecords(
                        MMKV.defaultMMKV().decodeString("orgId"),
                        String.valueOf(page),pageSize
                );
            }

            @Override
            public void onLoadMore(RefreshLayout refreshHandle) {
                // page is increased before the request, so a load-more from page 1 asks for page
                // 2.
                page++;
                presenter.loadRecords(
                        MMKV.defaultMMKV().decodeString("orgId"),
                        String.valueOf(page),pageSize
                );
            }
        });

        // adapter has to exist here, so initData must have run before initView.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View itemView, int position) {
                int ksStatus = rows.get(position).getKsStatus();
                // Status 0 or 1 opens the exam detail, any other status the candidate list
                if (ksStatus == 0 || ksStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",rows.get(position).getId());
                    openActivityWithBundle(ExamDetailAct.class,bundle);
                } else {
                    // Both branches pass the row's id under the key "id"; the detail screen gets
                    // it through a Bundle and openActivityWithBundle, the candidate list through
                    // an Intent extra.
                    Intent intent = new Intent(activity,CandidateListAct.class);
                    intent.putExtra("id",rows.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        rcv_apply_record.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyRecordAdapter(rows);
        rcv_apply_record.setAdapter(adapter);
        presenter = new ExamRecordPresenter(this);
        presenter.loadRecords(
                MMKV.defaultMMKV().decodeString("orgId"),
                String.valueOf(page),pageSize
        );
    }

    @OnClick({R.id.tv_back, R.id.tv_apply_exam})
    public void onViewClicked(View view) {
        // Only the back and apply-exam ids are handled; back closes this screen, and apply-exam
        // opens ApplyExamAct on top of it.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_apply_exam:
                startActivity(new Intent(activity,ApplyExamAct.class));
                break;
        }
    }
}
