/*
 * Binds each student of a live video exam into an item_exam_live_stu_list row: the student's name,
 * plus a status label and a coloured oval dot. Both the label and the dot are chosen from the
 * student's status code.
 */
package app.exam.adapter;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @className: LiveStudentAdapter
 * @description: 视频直播 考生列表 adapter
 */
public class LiveStudentAdapter extends BaseQuickAdapter<StudentListBean.DataBean, BaseViewHolder> {

    /**
     * The layout is fixed, and the passed list is the data shown.
     */
    public LiveStudentAdapter(List<StudentListBean.DataBean> data) {
        super(R.layout.item_exam_live_stu_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListBean.DataBean item) {
        // The name is set on every bind, whatever the status, so only the label and dot depend on
        // the code.
        helper.setText(R.id.tv_stu_name, item.getStudentName());
        // Only codes 0, 1, 2 and 5 have a label and a coloured dot. Codes 3, 4 and any other value
        // clear both, so a recycled row keeps nothing of its previous student.
        switch (item.getStatus()) {
            case 0:
                // Each case sets the label text and the oval drawable together, so the text and
                // the dot colour always match.
                helper.setText(R.id.tv_stu_status, "未签到");
                helper.setBackgroundResource(R.id.view_status, R.drawable.shape_e14848_oval);
                break;
            case 1:
                helper.setText(R.id.tv_stu_status, "录制中");
                helper.setBackgroundResource(R.id.view_status, R.drawable.shape_ead422_oval);
                break;
            case 2:
                helper.setText(R.id.tv_stu_status, "录制完成");
                helper.setBackgroundResource(R.id.view_status, R.drawable.shape_40c55e_oval);
                break;
            case 5:
                helper.setText(R.id.tv_stu_status, "未完成");
                helper.setBackgroundResource(R.id.view_status, R.drawable.shape_b8b8b8_oval);
                break;
            default:
                helper.setText(R.id.tv_stu_status, "");
                helper.setBackgroundResource(R.id.view_status, 0);
                break;
        }
    }
}
