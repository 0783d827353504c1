/*
 * Stores the date picked for the registration end in the activity's registrationEndTime and shows
 * it in tv_registration_end_time.
 */
package app.exam;

import android.view.View;

import com.melmevan.artexam.organ.view.activity.exam.ApplyExamAct;

import java.util.Date;

import model.CancelAccountModelImpl;
import picker.DateSelectListener;

public class ApplyExamRegEndListener implements DateSelectListener {
    public final ApplyExamAct activity;

    public ApplyExamRegEndListener(ApplyExamAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelect(Date date, View v) {
        // Registration dates are labelled with formatDate, while the exam start and end pickers
        // use formatDateTime.
        activity.registrationEndTime = date;
        // 这里的 tv_registration_end_time 是 ApplyExamAct 的公有属性
        activity.tv_registration_end_time.setText(CancelAccountModelImpl.formatDate(date));
    }
}
