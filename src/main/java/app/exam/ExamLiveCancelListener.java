/*
 * When a popup is cancelled, shows the confirmation for the same student again through
 * showStudentConfirm, so cancelling does not move on to another student.
 */
package app.exam;

import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.view.activity.exam.ExamLiveAct;

import com.lxj.xpopup.interfaces.OnCancelListener;

public class ExamLiveCancelListener implements OnCancelListener {
    public final ExamLiveAct activity;
    public final StudentListBean.DataBean student;

    public ExamLiveCancelListener(ExamLiveAct activity, StudentListBean.DataBean student) {
        this.activity = activity;
        this.student = student;
    }

    @Override
    public void onCancel() {
        // 这里的 showStudentConfirm 是 ExamLiveAct 的公有方法
        activity.showStudentConfirm(student);
    }
}
