/*
 * Handles taps on an option row of a selector scoring rule. It moves the check mark in
 * MarkOptionAdapter and writes the tapped option's title into the MarkBean, so the chosen value
 * stays with the bean that ReviewMarkAdapter binds.
 */
package app.exam.adapter;

import android.view.View;

import com.melmevan.artexam.organ.bean.main.exam.MarkBean;
import com.melmevan.artexam.organ.bean.main.exam.MarkOptionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class OptionClickListener implements OnItemClickListener {

    public final MarkOptionAdapter adapter;
    public final MarkBean bean;
    public final List<MarkOptionBean> options;

    public OptionClickListener(ReviewMarkAdapter reviewMarkAdapter, MarkOptionAdapter adapter, MarkBean bean, List<MarkOptionBean> options) {
        this.adapter = adapter;
        this.bean = bean;
        this.options = options;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The click position serves both as the new selectedPosition and as the index into
        // options. So options must be the same list, in the same order, that the option adapter
        // shows.
        this.adapter.selectedPosition = position;
        // A full refresh binds every row again, which clears the old check mark and draws the new
        // one.
        this.adapter.notifyDataSetChanged();
        bean.setSelectValue(this.options.get(position).getTitle());
    }
}
