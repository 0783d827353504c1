/*
 * Handles the reply to the advance-student request. On success it adds one to the activity's
 * retryCount, then stops the room, starts the countdown and refreshes the student info, in that
 * order. A failure only shows a toast.
 */
package exampresenter;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ExamLiveAct;
import common.ToastUtils;

/**
 * 当前考生提交监听器
 */
public class StudentAdvanceListener implements DisposeDataListener {
    public final ExamLivePresenter presenter;
    public StudentAdvanceListener(ExamLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        CommonBean bean = (CommonBean) responseObj;
        ExamLiveAct act = (ExamLiveAct) presenter.view;
        // retryCount grows by one on each successful advance; this listener never resets it.
        act.retryCount++;
        act.stopRoom();
        act.startCountDown();
        act.updateStudentInfo();
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
