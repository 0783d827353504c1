/*
 * Stores the date picked for the exam end in the activity's examEndTime and shows it in
 * tv_exam_end_time.
 */
package app.exam;

import android.view.View;

import com.melmevan.artexam.organ.view.activity.exam.ApplyExamAct;

import java.util.Date;

import model.CancelAccountModelImpl;
import picker.DateSelectListener;

public class ApplyExamEndListener implements DateSelectListener {
    public final ApplyExamAct activity;

    public ApplyExamEndListener(ApplyExamAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelect(Date date, View v) {
        // Unlike the registration pickers, which use formatDate, both exam time pickers format the
        // label with formatDateTime.
        activity.examEndTime = date;
        // 这里的 tv_exam_end_time 是 ApplyExamAct 的公有属性
        activity.tv_exam_end_time.setText(CancelAccountModelImpl.formatDateTime(date));
    }
}
