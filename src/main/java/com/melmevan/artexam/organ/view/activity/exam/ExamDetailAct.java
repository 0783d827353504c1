/*
 * Shows one exam's details and starts the live exam from them. initData reads the exam id from the
 * "id" extra and sends a GET for the exam's detail, routed through ExamRowForwarder to
 * ExamDetailLoadListener on the presenter. The start button posts a user-signature request whose
 * reply goes through UserSigForwarder to ExamLiveStartListener. Both requests use the presenter's
 * model cast to ExamApiClient. Start is blocked while duration or subjectType still hold their
 * initial values.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.bean.main.exam.UserSigBean;
import com.melmevan.artexam.organ.okhttp.client.OkHttpClientUtils;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.request.CommonRequest;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.okhttp.response.CommonJsonCallback;

import app.exam.listener.ExamApiClient;
import app.exam.listener.ExamRowForwarder;
import app.exam.listener.UserSigForwarder;

import exampresenter.ExamDetailLoadListener;
import exampresenter.ExamDetailPresenter;
import exampresenter.ExamLiveStartListener;

import base.BaseActivity;

import text.StringUtil;

import util.AppUtils;

import contract.ApiCallback;
import contract.ExamDetailView;

import api.ApiUrls;

import common.ToastUtils;

public class ExamDetailAct extends BaseActivity implements ExamDetailView {

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;

    @BindView(R.id.tv_exam_name_content)
    public TextView tv_exam_name_content;
    @BindView(R.id.tv_exam_time)
    public TextView tv_exam_time;
    @BindView(R.id.tv_exam_major_content)
    public TextView tv_exam_major_content;
    @BindView(R.id.tv_exam_type)
    public TextView tv_exam_type;
    @BindView(R.id.tv_exam_registration_time)
    public TextView tv_exam_registration_time;
    @BindView(R.id.tv_reject_reason)
    public TextView tv_reject_reason;
    @BindView(R.id.tv_estimated_number)
    public TextView tv_estimated_number;
    @BindView(R.id.tv_registered_number)
    public TextView tv_registered_number;
    @BindView(R.id.tv_max_number)
    public TextView tv_max_number;

    @BindView(R.id.iv_begin_exam)
    public ImageView iv_begin_exam;

    @BindView(R.id.layout_exam_reject_reason)
    public RelativeLayout layout_exam_reject_reason;

    public ExamDetailPresenter presenter;
    public String examId = "";
    /**
     * Start is refused while duration is still -1 or subjectType is still 0, i.e. until the
     * subject rule has loaded.
     */
    public int duration = -1;
    public int subjectType = 0;
    public String examName = "", examNum = "", orgId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_detail;
    }

    @Override
    public void initData() {
        tv_title_bar_txt.setText("考试详情");

        // getExtras() is dereferenced directly, so the screen must be launched with extras that
        // contain "id", as CandidateListAct does.
        examId = getIntent().getExtras().getString("id");

        presenter = new ExamDetailPresenter(this);
        //获取考试详情
        ApiCallback model = presenter.model;
        ExamDetailLoadListener loadListener = new ExamDetailLoadListener(presenter);
        // Throws ClassCastException if the presenter's model is not an ExamApiClient.
        ExamApiClient client = (ExamApiClient) model;
        ExamRowForwarder forwarder = new ExamRowForwarder(client, loadListener);
        // The URL is the base path, then "exam/detail/", then the exam id. No params are sent, and
        // the reply is parsed as ExamListBean.RowBean.
        ToastUtils.getRequest(StringUtil.concat("https://api.example/platform/", "exam/detail/", examId), null, forwarder, ExamListBean.RowBean.class);

    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.iv_title_bar_back, R.id.iv_begin_exam})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before either action runs.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.iv_begin_exam:
                // For example, with duration loaded but subjectType still 0, the toast shows and
                // no signature request is sent.
                if (duration == -1 || subjectType == 0) {
                    ToastUtils.showToast("获取专业评审规则失败");
                    return;
                }
                //请求用户签名
                ApiCallback model = presenter.model;
                ExamLiveStartListener startListener = new ExamLiveStartListener(presenter);
                ExamApiClient client = (ExamApiClient) model;
                UserSigForwarder forwarder = new UserSigForwarder(client, startListener);
                String url = ApiUrls.userSigUrl;
                // This request goes straight through OkHttpClientUtils: a JSON POST to userSigUrl
                // with no params. DisposeDataHandle parses the reply as UserSigBean and hands it
                // to the forwarder.
                OkHttpClientUtils.getInstance()
                        .sendRequest(CommonRequest.createPostJsonRequest(url, (RequestParams) null),
                                new CommonJsonCallback(new DisposeDataHandle(forwarder, UserSigBean.class)));
                break;
        }
    }

}
