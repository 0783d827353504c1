/*
 * Stores the date picked for the exam start in the activity's examStartTime and shows it in
 * tv_exam_start_time.
 */
package app.exam;

import android.view.View;

import com.melmevan.artexam.organ.view.activity.exam.ApplyExamAct;

import java.util.Date;

import model.CancelAccountModelImpl;
import picker.DateSelectListener;

public class ApplyExamStartListener implements DateSelectListener {
    public final ApplyExamAct activity;

    public ApplyExamStartListener(ApplyExamAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelect(Date date, View v) {
        // Both exam time pickers use formatDateTime, while the registration pickers use
        // formatDate.
        activity.examStartTime = date;
        // 这里的 tv_exam_start_time 是 ApplyExamAct 的公有属性
        activity.tv_exam_start_time.setText(CancelAccountModelImpl.formatDateTime(date));
    }
}
