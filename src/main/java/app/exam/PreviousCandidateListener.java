package app.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.view.activity.exam.CandidateListAct;
import com.bumptech.glide.Glide;

public class PreviousCandidateListener implements View.OnClickListener {
    public final CandidateListAct activity;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView countView;

    public PreviousCandidateListener(CandidateListAct activity, ImageView imageView, TextView titleView, TextView countView) {
        this.activity = activity;
        this.imageView = imageView;
        this.titleView = titleView;
        this.countView = countView;
    }

    /**
     * Steps back cyclically: index 0 wraps to the last, e.g. size 5 goes 0 to 4. selectedQuestions
     * must be non-empty; size 0 gives index -1.
     */
    @Override
    public void onClick(View v) {
        // 这里的 currentQuestionIndex 和 selectedQuestions 是 CandidateListAct 的公有属性
        activity.currentQuestionIndex = (activity.currentQuestionIndex == 0 ? activity.selectedQuestions.size() : activity.currentQuestionIndex) - 1;

        // Type 1 loads the thumbnail through Glide; every other type shows the placeholder.
        if (activity.selectedQuestions.get(activity.currentQuestionIndex).getTypeId() == 1) {
            Glide.with(activity.activity)
                    .load(activity.selectedQuestions.get(activity.currentQuestionIndex).getThumbnail())
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.icon_no_picture);
        }

        titleView.setText(activity.selectedQuestions.get(activity.currentQuestionIndex).getTitle());
        // The counter is 1-based, e.g. index 4 of 5 shows "5/5".
        countView.setText((activity.currentQuestionIndex + 1) + "/" + activity.selectedQuestions.size());
    }
}
