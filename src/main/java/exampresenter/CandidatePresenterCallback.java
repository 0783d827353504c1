/*
 * Sign-in listener: toasts, then reloads the candidates through the presenter, keeping the
 * activity's exam and keyword filter.
 */
package exampresenter;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.CandidateListAct;

import common.ToastUtils;

/**
 * 签到回调: after a sign-in the list is loaded again, so the candidate shows its new status.
 */
public class CandidatePresenterCallback implements DisposeDataListener {
    public final CandidatePresenter presenter;

    public CandidatePresenterCallback(CandidatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        CandidateListAct act = (CandidateListAct) presenter.view;
        ToastUtils.showToast("签到成功");
        // Reads examId and keyword from the activity at this moment, so a keyword changed since
        // the sign-in is the one used.
        presenter.loadStudentList(act.examId, act.keyword);
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
