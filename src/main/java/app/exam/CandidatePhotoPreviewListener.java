/*
 * Opens PhotoPreviewAct on the current question's thumbnail when that question's type id is 1; for
 * any other type the click does nothing.
 */
package app.exam;

import android.os.Bundle;
import android.view.View;

import com.melmevan.artexam.organ.view.activity.exam.CandidateListAct;
import com.melmevan.artexam.organ.view.activity.exam.PhotoPreviewAct;

import java.util.ArrayList;

public class CandidatePhotoPreviewListener implements View.OnClickListener {
    public final CandidateListAct activity;

    public CandidatePhotoPreviewListener(CandidateListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 这里的 currentQuestionIndex 和 selectedQuestions 是 CandidateListAct 的公有属性
        if (activity.selectedQuestions.get(activity.currentQuestionIndex).getTypeId() == 1) {
            // The preview gets a one-element images list with index 0, so it starts on that single
            // thumbnail, the only image offered.
            ArrayList<String> fileList = new ArrayList<>();
            fileList.add(activity.selectedQuestions.get(activity.currentQuestionIndex).getThumbnail());
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            bundle.putStringArrayList("images", fileList);
            activity.openActivityWithBundle(PhotoPreviewAct.class, bundle);
        }
    }
}
