/*
 * Shows the user's exams as a searchable, paged list. initData sets the title, builds the adapter
 * over examList, creates MyExamPresenter with this activity as its ExamListView, and asks for the
 * first page. initView wires the search key, pull-to-refresh, load-more and item taps. Every
 * request goes through presenter.loadExamPage with the current keyword, pageNo as a string and
 * pageSize, so paging keeps the last searched keyword. Tapping a row opens StuWorksAct with that
 * exam's id.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.exam.adapter.MyExamAdapter;
import exampresenter.MyExamPresenter;
import base.BaseActivity;
import util.AppUtils;
import contract.ExamListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des   考试列表
 */
public class MyExamAct extends BaseActivity implements ExamListView {
    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.edt_search_content)
    public EditText edt_search_content;
    @BindView(R.id.rcv_my_exam)
    public RecyclerView rcv_my_exam;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;

    /**
     * One-based page number. Search and refresh reset it to 1, and load-more increments it first;
     * for example, two load-mores after the first load send "3".
     */
    public int pageNo = 1;

    /**
     * Sent unchanged as the page size with every request.
     */
    public String pageSize = "10";

    /**
     * Empty until the user searches; kept so refresh and load-more request the same filtered
     * results.
     */
    public String keyword = "";

    public MyExamPresenter presenter;

    public MyExamAdapter adapter;

    /**
     * Handed to the adapter in initData; item taps index into this list by adapter position.
     */
    public List<ExamListBean.RowBean> examList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_exam;
    }

    @OnClick({R.id.iv_title_bar_back})
    public void onViewClicked(View view) {
        // A click is dropped when AppUtils.isFastClick() reports true.
        if (AppUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.iv_title_bar_back) {
            finish();
        }
    }

    @Override
    public void initView() {
        edt_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed by returning true; any other
                // action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = edt_search_content.getText().toString().trim();
                    // presenter is assigned in initData, so this check skips the request if no
                    // presenter exists yet.
                    if (presenter != null) {
                        pageNo = 1;
                        presenter.loadExamPage(keyword, String.valueOf(pageNo), pageSize);
                    }

                    // The keyboard is hidden after every search action, whether or not a request
                    // was sent.
                    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_search_content.getWindowToken(),0);
                    return true;
                }
                return false;
            }
        });

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.loadExamPage(keyword, String.valueOf(pageNo), pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the presenter receives the number of the next
                // page.
                pageNo++;
                presenter.loadExamPage(keyword, String.valueOf(pageNo), pageSize);
            }
        });
        // adapter is assigned only in initData, so this line needs initData to have run before
        // initView.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(activity, StuWorksAct.class);
                // position is used directly as an index into examList, so that list must hold the
                // rows the adapter shows.
                intent.putExtra("id", examList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        tv_title_bar_txt.setText("我的考试");
        rcv_my_exam.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyExamAdapter(examList);
        rcv_my_exam.setAdapter(adapter);
        presenter = new MyExamPresenter(this);
        // First load uses the defaults: empty keyword, page "1", size "10".
        presenter.loadExamPage(keyword, String.valueOf(pageNo), pageSize);
    }
}
