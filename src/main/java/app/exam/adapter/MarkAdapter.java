/*
 * Lists scoring items read-only in item_mark rows. Each MarkBean gives the row its title and its
 * score value as text, and this adapter adds no click handling or selection state.
 */
package app.exam.adapter;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.MarkBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @className: MarkAdapter
 * @description: 评分适配器
 */
public class MarkAdapter extends BaseQuickAdapter<MarkBean, BaseViewHolder> {

    public MarkAdapter(List<MarkBean> marks) {
        super(R.layout.item_mark, marks);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_score, item.getValue());
    }
}
