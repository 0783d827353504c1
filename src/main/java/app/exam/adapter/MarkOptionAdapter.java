/*
 * Shows the choices of one selector-type scoring rule as rows, each with a title and a round check
 * box. One option at a time shows as checked, tracked by selectedPosition.
 */
package app.exam.adapter;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.MarkOptionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @className: MarkOptionAdapter
 * @description: 评分选项适配器
 */
public class MarkOptionAdapter extends BaseQuickAdapter<MarkOptionBean, BaseViewHolder> {
    /**
     * Holds the pos of the checked option, or -1 for none. It is compared with each bean's
     * getPos(), not with the row index, so pos values must match row order.
     */
    public int selectedPosition = -1;
    public MarkOptionAdapter(List<MarkOptionBean> data,int pos) {
        super(R.layout.item_arts_mark, data);
        selectedPosition = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkOptionBean item) {
        // The check box is redrawn from selectedPosition on every bind, so moving the selection
        // needs a refresh of the rows.
        helper.setText(R.id. tv_title, item.getTitle());

        helper.setImageResource(R.id.iv_choice_box, item.getPos() == selectedPosition?R.drawable.act_login_privary_round_checked:R.drawable.act_login_privary_round);
    }

}
