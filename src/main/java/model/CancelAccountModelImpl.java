package model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import contract.CancelAccountModel;
import contract.ExamListModel;
import contract.ExamLiveModel;
import contract.ModifyPwdModel;

/** Date and countdown formatting, and the model object of several presenters. */
public class CancelAccountModelImpl implements login.LoginModel, CandidateModel, ExamListModel, ExamLiveModel, CancelAccountModel, ModifyPwdModel {

    /** Registration dates: the day only. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** Exam start and end: the day and the time of day. */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** A countdown as mm:ss (hh:mm:ss from an hour up). */
    public static String formatSeconds(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
