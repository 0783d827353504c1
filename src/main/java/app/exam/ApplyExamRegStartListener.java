/*
 * Stores the date picked for the registration start in the activity's registrationStartTime and
 * shows it in tv_registration_start_time.
 */
package app.exam;

import android.view.View;

import com.melmevan.artexam.organ.view.activity.exam.ApplyExamAct;

import java.util.Date;

import model.CancelAccountModelImpl;
import picker.DateSelectListener;

public class ApplyExamRegStartListener implements DateSelectListener {
    public final ApplyExamAct activity;

    public ApplyExamRegStartListener(ApplyExamAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelect(Date date, View v) {
        // Registration dates are labelled with formatDate, while the exam start and end pickers
        // use formatDateTime.
        activity.registrationStartTime = date;
        // 这里的 tv_registration_start_time 是 ApplyExamAct 的属性
        activity.tv_registration_start_time.setText(CancelAccountModelImpl.formatDate(date));
    }
}
