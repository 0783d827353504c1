/*
 * Binds exam rows in one of two forms, chosen by the role string given at construction. The
 * organization form shows name, time and registration count. The teacher form shows campus,
 * address, exam type and review progress. The caller passes the layout id, so that layout must
 * hold the view ids that the branch for the given role writes to.
 */
package app.exam.adapter;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @className: ExamRoleAdapter
 * @description: 考试适配器 角色
 */
public class ExamRoleAdapter extends BaseQuickAdapter<ExamListBean.RowBean, BaseViewHolder> {

    /**
     * Compared by equals with "BizOrganization" and "SysTeacher". Any other value, null included,
     * binds nothing.
     */
    public String role;

    public ExamRoleAdapter(int layoutResId, List<ExamListBean.RowBean> data,String role) {
        super(layoutResId, data);
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.RowBean item) {
        if ("BizOrganization".equals(role)){//机构
            helper.setText(R.id.tv_exam_name, item.getName());
            helper.setText(R.id.tv_exam_time, "考试时间:" + item.getKsStartTime());
            helper.setText(R.id.tv_exam_people_number, "报名人数:" + item.getBmCount());
        }else if ("SysTeacher".equals(role)){//教师
            // Teacher rows always show the to-be-reviewed icon, whatever the exam's own state.
            helper.setImageResource(R.id.tv_teacher_exam_status, R.drawable.icon_status_to_be_reviewed);
            helper.setText(R.id.tv_teacher_exam_name, item.getName());
            helper.setText(R.id.tv_teacher_exam_campus, "校区名称:" + item.getOrgName());
            helper.setText(R.id.tv_teacher_exam_address, "详细地址:" + item.getAddress());
            helper.setText(R.id.tv_teacher_exam_time, "考试时间:" + item.getKsStartTime());
            helper.setText(R.id.tv_teacher_exam_type, "考试方式:" + item.getType() + "考试");
            // Progress reads done/total, e.g. 3 checked out of 10 gives "3/10".
            helper.setText(R.id.tv_review_progress_value, item.getCheckDone() + "/" + item.getCheckCount());
        }

    }
}
