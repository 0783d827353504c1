/*
 * Binds each exam registration record into an item_apply_record row: the name, start time and
 * registration count as text, an online or offline type icon with a matching left stripe, and a
 * status icon picked from the exam status code. BaseQuickAdapter calls convert once for each row
 * it binds.
 */
package app.exam.adapter;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @className: ApplyRecordAdapter
 * @description: 报名记录
 */
public class ApplyRecordAdapter extends BaseQuickAdapter<ExamListBean.RowBean, BaseViewHolder> {
    /**
     * The row layout is fixed, and the list passed in becomes the adapter's data.
     */
    public ApplyRecordAdapter(List<ExamListBean.RowBean> data) {
        super(R.layout.item_apply_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.RowBean item) {
        helper.setText(R.id.tv_exam_name, item.getName());
        helper.setText(R.id.tv_exam_time, "考试时间:" + item.getKsStartTime());
        helper.setText(R.id.tv_exam_people_number, "报名人数:" + item.getBmCount());
        // A switch on a String throws NullPointerException when getType() is null. A type other
        // than "线上" (online) or "线下" (offline) sets neither the icon nor the stripe.
        switch (item.getType()) {
            case "线上":
                helper.setImageResource(R.id.tv_exam_type, R.drawable.icon_online);
                helper.setBackgroundResource(R.id.view_left_line, R.drawable.shape_69cda2_8_left);
                break;
            case "线下":
                helper.setImageResource(R.id.tv_exam_type, R.drawable.icon_offline);
                helper.setBackgroundResource(R.id.view_left_line, R.drawable.shape_699acc_8_left);
                break;
        }
        // Codes 0 to 5 each map to one status drawable. Any other code returns before
        // setImageResource, so the status view keeps what it last showed.
        int status = R.drawable.icon_status_pending;
        switch (item.getKsStatus()) {
            case 0:
                status = R.drawable.icon_status_pending;//状态:待审核
                break;
            case 1:
                status = R.drawable.icon_status_reject; //状态:驳回
                break;
            case 2:
                status = R.drawable.icon_status_not_started; //状态:未开始
                break;
            case 3:
                status = R.drawable.icon_status_start_now; //状态:立即开始
                break;
            case 4:
                status = R.drawable.icon_status_testing; //状态:考试中
                break;
            case 5:
                status = R.drawable.icon_status_completed; //状态:已结束
                break;
            default:
                return;
        }
        helper.setImageResource(R.id.tv_exam_status, status);
    }
}
