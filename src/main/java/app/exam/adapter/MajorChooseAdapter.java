/*
 * Shows the majors to choose from. Each row has the major's name and a round check icon that
 * follows the bean's select flag.
 */
package app.exam.adapter;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.MajorListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @className: MajorChooseAdapter
 * @description: 选择专业
 */
public class MajorChooseAdapter extends BaseQuickAdapter<MajorListBean.RowBean, BaseViewHolder> {
    public MajorChooseAdapter(List<MajorListBean.RowBean> majors) {
        super(R.layout.item_choose_major, majors);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorListBean.RowBean item) {
        helper.setText(R.id.item_major_name, item.getName());
        // The icon depends only on isSelect(). To change a choice, update the bean and notify the
        // adapter so the row is bound again.
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.act_login_privary_round_checked : R.drawable.act_login_privary_round);
    }
}
