/*
 * Takes the subject rule requested by ExamDetailLoadListener and stores its subjectType and
 * duration on the ExamDetailAct. This replaces the subjectType copied from the exam row. A failure
 * shows a toast and keeps both fields.
 */
package exampresenter;

import com.melmevan.artexam.organ.bean.main.exam.SubjectRuleDetailBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ExamDetailAct;
import common.ToastUtils;

/**
 * 科目规则加载监听器
 */
public class SubjectRuleLoadListener implements DisposeDataListener {
    public final ExamDetailPresenter presenter;
    public SubjectRuleLoadListener(ExamDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        SubjectRuleDetailBean bean = (SubjectRuleDetailBean) responseObj;
        // The presenter's view must be an ExamDetailAct, or this cast fails.
        ExamDetailAct act = (ExamDetailAct) presenter.view;
        act.subjectType = bean.getSubjectType();
        act.duration = bean.getDuration();
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
