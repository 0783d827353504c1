/*
 * Fills the exam detail screen from one exam row and then asks for the first subject's rule.
 * onSuccess casts the response to a row bean and the presenter's view to ExamDetailAct. It copies
 * name, number, orgId and subjectType into the activity's fields, sets the text views and toggles
 * the reject-reason block and the begin button. When the row has subjects, it sends a second
 * request through a SubjectRuleForwarder to SubjectRuleLoadListener. That listener later
 * overwrites the activity's subjectType and duration. A failure only shows a toast and changes
 * nothing on the screen.
 */
package exampresenter;

import android.text.TextUtils;
import android.view.View;

import api.ApiUrls;
import app.exam.listener.ExamApiClient;
import app.exam.listener.SubjectRuleForwarder;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.bean.main.exam.SubjectRuleDetailBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.view.activity.exam.ExamDetailAct;
import common.ToastUtils;
import contract.ApiCallback;

import java.util.List;

/**
 * 考试加载监听器
 */
public class ExamDetailLoadListener implements DisposeDataListener {
    /**
     * The presenter's view must be an ExamDetailAct, because onSuccess casts it to that class.
     */
    public final ExamDetailPresenter presenter;
    public ExamDetailLoadListener(ExamDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ExamListBean.RowBean bean = (ExamListBean.RowBean) responseObj;
        ExamDetailAct act = (ExamDetailAct) presenter.view;
        act.examName = bean.getName();
        act.examNum = bean.getNumber();
        act.orgId = bean.getOrgId();
        // This value holds only until the rule request below succeeds, because
        // SubjectRuleLoadListener then replaces it with the rule's subjectType.
        act.subjectType = bean.getSubjectType();
        act.tv_exam_name_content.setText(bean.getName());
        List<ExamListBean.ExamSubjectBean> subjectList = bean.getRefExamSubjectList();
        StringBuilder builder = new StringBuilder();
        // Names A, B and C become "A,B,C": the comma goes after every name but the last. A null or
        // empty list leaves the major text as it was.
        if (subjectList != null && subjectList.size() > 0) {
            for (int i = 0; i < subjectList.size(); i++) {
                builder.append(subjectList.get(i).getSubjectName());
                if (i < subjectList.size() - 1) {
                    builder.append(",");
                }
            }
            act.tv_exam_major_content.setText(builder.toString());
        }
        act.tv_exam_type.setText(bean.getType());
        act.tv_exam_registration_time.setText(bean.getBmBeginTime());
        act.tv_exam_time.setText(bean.getKsStartTime());
        // The counts are turned into strings with String.valueOf before they are shown.
        act.tv_estimated_number.setText(String.valueOf(bean.getStuCount()));
        act.tv_max_number.setText(String.valueOf(bean.getMaxCount()));
        act.tv_registered_number.setText(String.valueOf(bean.getBmCount()));
        if (!TextUtils.isEmpty(bean.getRejectReason())) {
            act.tv_reject_reason.setText(bean.getRejectReason());
            // The reject block takes no space when there is no reason.
            act.layout_exam_reject_reason.setVisibility(View.VISIBLE);
        } else {
            act.layout_exam_reject_reason.setVisibility(View.GONE);
        }
        // 线下考试且考试状态为 4 时显示开始考试按钮
        if ("\u7ebf\u4e0b".equals(bean.getType()) && bean.getKsStatus() == 4) {
            act.iv_begin_exam.setVisibility(View.VISIBLE);
        } else {
            act.iv_begin_exam.setVisibility(View.GONE);
        }
        // Without subjects no rule request is sent, and subjectType keeps the row's value. The
        // request uses the activity's own presenter, act.presenter, not this.presenter.
        List<ExamListBean.ExamSubjectBean> ruleSubjectList = bean.getRefExamSubjectList();
        if (ruleSubjectList != null && ruleSubjectList.size() > 0) {
            // 以第一个科目请求科目规则
            String subjectId = ruleSubjectList.get(0).getSubjectId();
            ExamDetailPresenter detailPresenter = act.presenter;
            String orgId = bean.getOrgId();
            ApiCallback model = detailPresenter.model;
            SubjectRuleLoadListener ruleListener = new SubjectRuleLoadListener(detailPresenter);
            ExamApiClient client = (ExamApiClient) model;
            SubjectRuleForwarder forwarder = new SubjectRuleForwarder(client, ruleListener);
            // orgId comes from the row and subjectId from the first subject only; the other
            // subjects are not sent.
            RequestParams params = RequestParams.of("orgId", orgId, "subjectId", subjectId);
            // The reply is parsed as SubjectRuleDetailBean and reaches ruleListener through the
            // forwarder.
            ToastUtils.requestDetail(ApiUrls.subjectRuleDetailUrl, params, forwarder, SubjectRuleDetailBean.class);
        }
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
