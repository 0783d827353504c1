/*
 * Handles a successful countdown request on the live exam screen. It resets the shown time to the
 * full duration, decides whether the retry button shows, and starts the countdown and the student
 * info update. A failure only shows a toast, so the countdown is not started.
 */
package exampresenter;

import android.view.View;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ExamLiveAct;
import common.ToastUtils;
import model.CancelAccountModelImpl;

/**
 * 倒计时监听器
 */
public class LiveCountdownListener implements DisposeDataListener {
    public final ExamLivePresenter presenter;
    public LiveCountdownListener(ExamLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // The bean is only cast; none of its fields decide what happens next.
        CommonBean bean = (CommonBean) responseObj;
        ExamLiveAct act = (ExamLiveAct) presenter.view;
        // Once the activity has stopped, a late response changes nothing.
        if (!act.isFinishing()) {
            // Minutes are converted to seconds before formatting, so 15 minutes becomes 900
            // seconds.
            act.tv_count_down_value.setText(CancelAccountModelImpl.formatSeconds(act.duration * 60));
            // 未重试过时显示重试按钮
            act.iv_exam_live_stu_retry.setVisibility(act.retryCount < 1 ? View.VISIBLE : View.GONE);
            act.startCountDown();
            act.updateStudentInfo();
        }
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
