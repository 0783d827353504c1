/*
 * Wires MessageListAct's view fields and its two click handlers from an inflated layout. Each
 * required view is looked up by id and cast into the activity's field. The back and right title
 * icons also get a DebouncedClickListener that forwards to onViewClicked. Only those two views are
 * retained, so unbind can detach their listeners after nulling all six fields. A second unbind
 * throws.
 */
package com.melmevan.artexam.organ.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class MessageListAct_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which serves as the already-cleared marker.
     */
    public MessageListAct target;

    /**
     * Retained only for the views that have listeners, so unbind can remove them.
     */
    public View backView;
    public View rightView;

    public MessageListAct_ViewBinding(MessageListAct target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
        target.iv_title_bar_back = ViewFinder.findRequiredViewAsType(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one expression, and no reference
        // to them is kept.
        target.tv_title_bar_txt = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_right, "field 'iv_title_bar_right' and method 'onViewClicked'");
        target.iv_title_bar_right = ViewFinder.findRequiredViewAsType(view, R.id.iv_title_bar_right, "field 'iv_title_bar_right'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.act_message_list_empty = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.act_message_list_empty, "field 'act_message_list_empty'"), R.id.act_message_list_empty, "field 'act_message_list_empty'", TextView.class);
        target.act_message_list_content = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.act_message_list_content, "field 'act_message_list_content'"), R.id.act_message_list_content, "field 'act_message_list_content'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageListAct target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_title_bar_back = null;
        target.tv_title_bar_txt = null;
        target.iv_title_bar_right = null;
        target.act_message_list_empty = null;
        target.act_message_list_content = null;
        target.refreshLayout = null;

        // Detaches the listeners so the released icons no longer call into the activity.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
