/*
 * Binds each exam into an item_my_exam row: name, campus, address, start time, exam type and
 * review progress as text, plus a status icon and a coloured left stripe. The icon and stripe come
 * from the exam status. Once the exam has ended (code 5), they come from the review status
 * instead.
 */
package app.exam.adapter;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @className: MyExamAdapter
 * @description: 我的考试 exam adapter
 */
public class MyExamAdapter extends BaseQuickAdapter<ExamListBean.RowBean, BaseViewHolder> {

    public MyExamAdapter(List<ExamListBean.RowBean> data) {
        super(R.layout.item_my_exam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.RowBean item) {
        // Starts with the to-be-reviewed icon and the red stripe. The code-5 branch falls back to
        // this same pair when the review status is not 2, 3 or 4.
        int status = R.drawable.icon_status_to_be_reviewed;
        int lineColor = R.drawable.shape_ff323f_8_left;
        if (item.getKsStatus() == 2) {//考试状态: 未开始
            status = R.drawable.icon_status_not_started;
            lineColor = R.drawable.shape_ffc200_8_left;
        } else if (item.getKsStatus() == 4) {//考试状态: 考试中
            status = R.drawable.icon_status_testing;
            lineColor = R.drawable.shape_ff5600_8_left;
        } else if (item.getKsStatus() == 5) {//考试状态: 考试结束
            // The review status picks the pair. For example, exam status 5 with review status 3
            // gives icon_status_in_review and the d3474d stripe, while review status 4 gives the
            // completed icon and the green stripe.
            if (item.getPsStatus() == 2) {
                status = R.drawable.icon_status_under_review;
                lineColor = R.drawable.shape_ebd400_8_left;
            } else if (item.getPsStatus() == 3) {
                status = R.drawable.icon_status_in_review;
                lineColor = R.drawable.shape_d3474d_8_left;
            } else if (item.getPsStatus() == 4) {
                status = R.drawable.icon_status_completed;
                lineColor = R.drawable.shape_6de000_8_left;
            } else {
                status = R.drawable.icon_status_to_be_reviewed;
                lineColor = R.drawable.shape_ff323f_8_left;
            }
        }
        // other exam states leave the status icon and line untouched
        if (item.getKsStatus() == 2 || item.getKsStatus() == 4 || item.getKsStatus() == 5) {
            helper.setImageResource(R.id.tv_my_exam_status, status);
            helper.setBackgroundResource(R.id.view_left_line, lineColor);
        }
        helper.setText(R.id.tv_my_exam_name, item.getName());
        helper.setText(R.id.tv_my_exam_campus, "校区名称:" + item.getOrgName());
        helper.setText(R.id.tv_my_exam_address, "详细地址:" + item.getAddress());
        helper.setText(R.id.tv_my_exam_time, "考试时间:" + item.getKsStartTime());
        // The type is framed as "考试方式:" + type + "考试", e.g. type 线上 gives "考试方式:线上考试".
        helper.setText(R.id.tv_my_exam_type, "考试方式:" + item.getType() + "考试");
        // Progress reads checked/total, e.g. 2 checked out of 8 gives "2/8".
        helper.setText(R.id.tv_review_progress_value, item.getCheckDone() + "/" + item.getCheckCount());
    }
}
