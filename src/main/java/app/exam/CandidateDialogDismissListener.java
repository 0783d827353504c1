/*
 * Clears the activity's dialog field once the dialog is dismissed, so the field holds null rather
 * than a closed dialog.
 */
package app.exam;

import android.content.DialogInterface;

import com.melmevan.artexam.organ.view.activity.exam.CandidateListAct;

public class CandidateDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CandidateListAct activity;

    public CandidateDialogDismissListener(CandidateListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // 这里的 dialog 是 CandidateListAct 的属性
        activity.dialog = null;
    }
}
