/*
 * Advances the live exam to the next student on confirm; when the list runs out it shows the
 * finished dialog and resets the queue.
 */
package app.exam;

import com.melmevan.artexam.organ.view.activity.exam.ExamLiveAct;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ExamLiveNextListener implements OnConfirmListener {
    public final ExamLiveAct activity;

    public ExamLiveNextListener(ExamLiveAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 这里的 currentIndex 和 students 是 ExamLiveAct 的公有属性
        activity.currentIndex += 1;
        // With 3 students, index 2 becomes 3 and fails this check, so the list is cleared and the
        // index goes back to 0.
        if (activity.currentIndex < activity.students.size()) {
            activity.showStudentConfirm(activity.students.get(activity.currentIndex));
        } else {
            activity.showExamFinishedDialog();
            activity.currentIndex = 0;
            activity.students.clear();
        }
    }
}
