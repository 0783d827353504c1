/*
 * On confirm, marks the exam as ended, hides the retry icon and, if any students are loaded, sends
 * a processStudent request for the student at currentIndex.
 */
package app.exam;

import android.view.View;

import com.melmevan.artexam.organ.view.activity.exam.ExamLiveAct;

import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ExamLiveRetryListener implements OnConfirmListener {
    public final ExamLiveAct activity;

    public ExamLiveRetryListener(ExamLiveAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 这里的 examEnded 是 ExamLiveAct 的公有属性
        activity.examEnded = true;

        // 这里的 iv_exam_live_stu_retry 是 ExamLiveAct 的属性
        activity.iv_exam_live_stu_retry.setVisibility(View.GONE);

        // 这里的 students 和 currentIndex 是 ExamLiveAct 的公有属性
        if (activity.students != null && activity.students.size() > 0) {
            // The flag and icon change even with no students; only the request needs a non-empty
            // list, with currentIndex inside it. examId and studentId both come from that one
            // student.
            RequestParams builder = new RequestParams();
            builder.params.put("examId", activity.students.get(activity.currentIndex).getExamId());
            builder.params.put("studentId", activity.students.get(activity.currentIndex).getStudentId());
            activity.examPresenter.processStudent(builder.build());
        }
    }
}
