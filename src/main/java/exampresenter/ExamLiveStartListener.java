/*
 * Turns a successful user-signature response into the launch of the live exam screen. The detail
 * activity is reached through the presenter's view. Its exam fields are copied into a Bundle
 * together with appId and userSig from the response, and ExamLiveAct is opened with that Bundle. A
 * failed request only shows the error text as a toast and opens nothing.
 */
package exampresenter;

import android.os.Bundle;

import com.melmevan.artexam.organ.bean.main.exam.UserSigBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ExamDetailAct;
import com.melmevan.artexam.organ.view.activity.exam.ExamLiveAct;
import common.ToastUtils;

/**
 * 开始考试监听器
 */
public class ExamLiveStartListener implements DisposeDataListener {
    public final ExamDetailPresenter presenter;
    public ExamLiveStartListener(ExamDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // Everything except appId and userSig comes from activity fields set by
        // ExamDetailLoadListener and SubjectRuleLoadListener. If the rule response has not
        // arrived, duration keeps its previous value.
        UserSigBean bean = (UserSigBean) responseObj;
        ExamDetailAct act = (ExamDetailAct) presenter.view;
        Bundle bundle = new Bundle();
        bundle.putString("examName", act.examName);
        bundle.putString("examNum", act.examNum);
        // examId is the one bundled field that neither ExamDetailLoadListener nor
        // SubjectRuleLoadListener sets.
        bundle.putString("id", act.examId);
        bundle.putString("orgId", act.orgId);
        bundle.putInt("appId", bean.getAppId());
        bundle.putString("userSig", bean.getUserSig());
        bundle.putInt("subjectType", act.subjectType);
        bundle.putInt("duration", act.duration);
        act.openActivityWithBundle(ExamLiveAct.class, bundle);
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
