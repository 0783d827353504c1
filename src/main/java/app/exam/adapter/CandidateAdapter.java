/*
 * Binds each exam candidate into an item_candidate row: a round avatar loaded with Glide, name,
 * subject and grade text, and a coloured status label. The label is chosen in two steps. The exam
 * status (getKsStatus) picks between the branch for codes up to 4 and the branch for a finished
 * exam (code 5). Then the candidate status (getStatus) and, for status 2, the review status
 * (getPsStatus) pick the text and background shape.
 */
package app.exam.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CandidateAdapter extends BaseQuickAdapter<StudentListBean.DataBean, BaseViewHolder> {

    /**
     * The layout is fixed to item_candidate, and the given list becomes the adapter data.
     */
    public CandidateAdapter(List<StudentListBean.DataBean> data) {
        super(R.layout.item_candidate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListBean.DataBean item) {
        // The Glide request uses the RecyclerView's context, so binding needs the adapter to be
        // attached. Before onAttachedToRecyclerView the view is null, and convert fails with
        // IllegalStateException.
        RecyclerView recyclerView = this.getRecyclerViewOrNull();
        if (recyclerView == null) {
            throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
        }
        Context context = recyclerView.getContext();
        // The default avatar covers three cases: while loading (placeholder), after a failed load
        // (error) and for a null photo source (fallback). CircleCrop turns whichever image results
        // into a round one.
        Glide.with(context).load(item.getPhotoInch())
                .error(R.drawable.pic_default_avatar)
                .placeholder(R.drawable.pic_default_avatar)
                .fallback(R.drawable.pic_default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_stu_head));

        helper.setText(R.id.tv_stu_name, "考生姓名:" + item.getStudentName());
        helper.setText(R.id.tv_exam_major, "考试专业:" + item.getSubjectName());
        // The grade gets a 级 suffix, e.g. grade 3 gives "考试等级:3级".
        helper.setText(R.id.tv_exam_level, "考试等级:" + item.getGrade() + "级");

        // Exam status codes above 5 match neither branch, so the status label keeps whatever it
        // showed before.
        if (item.getKsStatus() <= 4) {
                // Status codes 3, 4 and any unlisted value clear the label and background, so a
                // recycled row keeps nothing of its previous candidate.
                switch (item.getStatus()) {
                    case 0:
                        helper.setText(R.id.tv_stu_status, "待签到");
                        helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_b8b8b8_8);
                        break;
                    case 1:
                        helper.setText(R.id.tv_stu_status, "待提交");
                        helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_ead422_8);
                        break;
                    case 2:


                        if (item.getPsStatus() == 4) {//如果评审状态为评审结束 则显示考生考试结果
                            // The result string is shown as it is on a green shape. In any other
                            // review state the candidate is shown as 评审中 (under review) in yellow.
                            helper.setText(R.id.tv_stu_status, item.getResult());
                            helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_40c55e_8);
                        } else {
                            helper.setText(R.id.tv_stu_status, "评审中");
                            helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_ead422_8);
                        }

                        break;
                    case 5:
                        helper.setText(R.id.tv_stu_status, "未完成");
                        helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_b8b8b8_8);
                        break;
                    default:
                        helper.setText(R.id.tv_stu_status, "");
                        helper.setBackgroundResource(R.id.tv_stu_status, 0);
                        break;
                }
        } else if (item.getKsStatus() == 5) {
                // Once the exam has ended, the cases match the branch above except candidate
                // status 0. That status reads 缺考 (absent) instead of 待签到 (awaiting sign-in).
                switch (item.getStatus()) {
                    case 0:
                        helper.setText(R.id.tv_stu_status, "缺考");
                        helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_b8b8b8_8);
                        break;
                    case 1:
                        helper.setText(R.id.tv_stu_status, "待提交");
                        helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_ead422_8);
                        break;
                    case 2:
                        if (item.getPsStatus() == 4) {//如果评审状态为评审结束 则显示考生考试结果
                            helper.setText(R.id.tv_stu_status, item.getResult());
                            helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_40c55e_8);
                        } else {
                            helper.setText(R.id.tv_stu_status, "评审中");
                            helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_ead422_8);
                        }
                        break;
                    case 5:
                        helper.setText(R.id.tv_stu_status, "未完成");
                        helper.setBackgroundResource(R.id.tv_stu_status, R.drawable.shape_b8b8b8_8);
                        break;
                    default:
                        // As in the first branch, any other candidate status clears both the label
                        // and its background.
                        helper.setText(R.id.tv_stu_status, "");
                        helper.setBackgroundResource(R.id.tv_stu_status, 0);
                        break;
                }
        }

    }
}
