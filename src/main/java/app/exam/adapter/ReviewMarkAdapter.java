/*
 * Binds the scoring rules a reviewer fills in, one MarkBean per row. Rule type "1" shows a
 * horizontal list of options parsed from the bean's JSON array value. It is wired through
 * MarkOptionAdapter and OptionClickListener, so a tap writes the choice back into the bean. Rule
 * type "2" shows a score field filled from the value. Every row gets its title and remarks.
 */
package app.exam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.MarkBean;
import com.melmevan.artexam.organ.bean.main.exam.MarkOptionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class ReviewMarkAdapter extends BaseQuickAdapter<MarkBean, BaseViewHolder> {
    /**
     * The context used to build each row's horizontal LinearLayoutManager.
     */
    public Context context;
    public ReviewMarkAdapter(List<MarkBean> marks, Context context) {
        super(R.layout.item_review_work_recite, marks);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MarkBean item) {
        if ("1".equals(item.getRuleType())) {//选择器
            // setGone(id, true) hides a view, so the score input is hidden and the option list is
            // shown.
            helper.setGone(R.id.layout_score, true);
            helper.setGone(R.id.rcv_option, false);
            String value = item.getValue();
            // Options are built only from a value that contains both brackets, such as
            // ["优","良","差"]. Otherwise the option list keeps whatever it held before.
            if (!TextUtils.isEmpty(value)&&value.contains("[")&&value.contains("]")) {

                RecyclerView recyclerView = helper.getView(R.id.rcv_option);

                ArrayList<MarkOptionBean> optionBeans = new ArrayList<>();
                optionBeans.clear();
                // fastjson turns the array into strings in their order, and that order becomes
                // each option's pos.
                List<String> values = JSON.parseArray(value, String.class);
                // The option already chosen is preselected, else the first one, so a rebound row
                // keeps the user's choice.
                int pos = 0;
                // When several entries equal the selected value, the last one wins; with no match,
                // pos stays 0. For example, values ["优","良","差"] with the selected value "良" give
                // pos 1.
                for (int i=0;i<values.size();i++){
                    String str = values.get(i);
                    if (str.equals(item.getSelectValue())) {
                        pos = i;
                    }
                    optionBeans.add(new MarkOptionBean(str,i));
                }

                // An empty array "[]" gives no options, so no layout manager or adapter is set
                // here.
                if (optionBeans.size()>0){
                    // A new layout manager and option adapter are made on every bind, so a
                    // recycled row shows only the current bean's options.
                    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(manager);
                    MarkOptionAdapter optionAdapter = new MarkOptionAdapter(optionBeans,pos);
                    recyclerView.setAdapter(optionAdapter);
                    // The bean's selected value is the preselected option's title, so it agrees
                    // with the preselected row.
                    item.setSelectValue(optionBeans.get(pos).getTitle());
                    // The listener gets the same bean and option list, so its click index maps to
                    // the right title.
                    optionAdapter.setOnItemClickListener(new OptionClickListener(this,optionAdapter,item,optionBeans));
                }
            }
        }else if ("2".equals(item.getRuleType())){//数字输入
            // Number entry: the option list is hidden and the score field is shown.
            helper.setGone(R.id.layout_score, false);
            helper.setGone(R.id.rcv_option, true);
            helper.setText(R.id.edt_score,item.getValue());

        }
        helper.setText(R.id.tv_title, item.getTitle());
        // Remarks are always wrapped in parentheses, even when they are empty.
        helper.setText(R.id.tv_remarks, "("+item.getRemarks()+")");

    }


}
