/*
 * Handles the check-in action for one student in the candidate list: it closes the activity's
 * dialog and, for action type 20, asks for confirmation in a popup before sending a sign-in
 * request. The request goes through ToastUtils.requestSign, and its CommonBean reply is handed to
 * a CandidatePresenterCallback through CommonBeanForwarder.
 */
package app.exam;

import android.view.View;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.view.activity.exam.CandidateListAct;
import com.lxj.xpopup.impl.ConfirmPopupView;

import app.exam.listener.CommonBeanForwarder;
import exampresenter.CandidatePresenter;
import exampresenter.CandidatePresenterCallback;
import model.CancelAccountModelImpl;
import model.CandidateModel;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.core.PopupInfo;
import common.ToastUtils;

public class CheckInClickListener implements View.OnClickListener {
    public final CandidateListAct activity;
    public final int actionType;
    public final StudentListBean.DataBean student;

    public CheckInClickListener(CandidateListAct activity, int actionType, StudentListBean.DataBean student) {
        this.activity = activity;
        this.actionType = actionType;
        this.student = student;
    }

    @Override
    public void onClick(View v) {
        // 这里的 dialog 是 CandidateListAct 的公有属性
        activity.dialog.dismiss();
        // Only action type 20 goes on; any other type just closes the dialog.
        if (actionType == 20) {
            PopupInfo options = new PopupInfo();
            options.destroyOnDismiss = true;
            // Back presses and outside taps cannot close the popup, so the user has to choose
            // cancel or the check-in button.
            options.dismissOnBackPressed = options.dismissOnTouchOutside = Boolean.FALSE;
            options.autoDismiss = Boolean.TRUE;
            String content = "考生姓名:" + student.getStudentName();
            // 这里的 examId、selectedQuestions、currentQuestionIndex 和 presenter 是 CandidateListAct 的公有属性
            OnConfirmListener confirmListener = () -> {
                // Presenter, exam id and current question are read when the user confirms, not
                // when the popup opened, so they reflect the activity's state at that moment.
                CandidatePresenter presenter = activity.presenter;
                String examId = activity.examId;
                String questionId = activity.selectedQuestions.get(activity.currentQuestionIndex).getId();
                String studentId = student.getStudentId();
                CandidateModel model = presenter.model;
                CandidatePresenterCallback callback = new CandidatePresenterCallback(presenter);
                // The presenter's model must be a CancelAccountModelImpl or this cast throws
                // ClassCastException.
                CancelAccountModelImpl modelImpl = (CancelAccountModelImpl) model;
                ToastUtils.requestSign(examId, questionId, studentId, CommonBean.class, new CommonBeanForwarder(modelImpl, callback));
            };
            ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
            popupView.title = "签到确认";
            popupView.content = content;
            popupView.hint = null;
            popupView.cancelText = "取消";
            popupView.confirmText = "签到";
            // No cancel listener is set, so cancelling sends no request.
            popupView.cancelListener = null;
            popupView.confirmListener = confirmListener;
            popupView.isHideCancel = false;
            popupView.popupInfo = options;
            popupView.show();
        }
    }
}
