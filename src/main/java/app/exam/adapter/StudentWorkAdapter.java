/*
 * Lists student works for review in item_stu_works rows: student number, subject and grade, plus a
 * review status label. The label's text and colour depend on the role string given at
 * construction.
 */
package app.exam.adapter;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import util.ColorUtils;

import java.util.List;

/**
 * @className: StudentWorkAdapter
 */
public class StudentWorkAdapter extends BaseQuickAdapter<StudentListBean.DataBean, BaseViewHolder> {
    /**
     * Only "0" and "1" change the status label. Any other value leaves its text and colour as the
     * layout or an earlier bind set them.
     */
    public String role;

    public StudentWorkAdapter(List<StudentListBean.DataBean> data, String role) {
        super(R.layout.item_stu_works, data);
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListBean.DataBean item) {
        helper.setText(R.id.tv_stu_num, item.getStudentNumber());
        helper.setText(R.id.tv_stu_major, item.getSubjectName());
        helper.setText(R.id.tv_stu_grade, item.getGrade() + "级");
        // "0" gives a blue 评审 (review) label, and "1" gives an orange 已评 (reviewed) label.
        if ("0".equals(role)) {
            helper.setTextColor(R.id.tv_stu_review_status, ColorUtils.getColor(R.color.color_2A8BEF));
            helper.setText(R.id.tv_stu_review_status, "评审");
        } else if ("1".equals(role)) {
            helper.setTextColor(R.id.tv_stu_review_status, ColorUtils.getColor(R.color.color_EF622A));
            helper.setText(R.id.tv_stu_review_status, "已评");
        }

    }
}
