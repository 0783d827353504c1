/*
 * Binds the views of ReviewDetailsAct: the constructor looks up each required view in the inflated
 * source by id, casts it to the field's type and stores it in the activity's public fields. Four
 * clickable views get a DebouncedClickListener that forwards to onViewClicked, and they are kept
 * in this object so unbind can detach them. unbind clears the activity's view fields and those
 * listeners, and may be called once; a second call throws IllegalStateException.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

/**
 * 评审详情视图绑定
 */
public class ReviewDetailsAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null here means the bindings were already
     * cleared.
     */
    public ReviewDetailsAct target;

    /**
     * Kept only so unbind can remove the click listeners these views were given.
     */
    public View backView;
    public View leftView;
    public View rightView;
    public View photoView;

    public ReviewDetailsAct_ViewBinding(final ReviewDetailsAct target, View source) {
        this.target = target;

        View view;
        // Clickable views follow one pattern: find, cast and store in the activity, remember the
        // view, then attach the forwarding listener; the string describes the field and method
        // being bound.
        view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
        target.iv_title_bar_back = ViewFinder.castView(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
        backView = view;
        // Clicks pass through this listener's onSingleClick and then through the
        // AppUtils.isFastClick check inside onViewClicked.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are found and cast in a single expression and are not kept
        // here.
        target.tv_title_bar_txt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
        target.tv_major = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_major, "field 'tv_major'"), R.id.tv_major, "field 'tv_major'", TextView.class);
        target.tv_level = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_level, "field 'tv_level'"), R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_fine_arts_question = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_fine_arts_question, "field 'tv_fine_arts_question'"), R.id.tv_fine_arts_question, "field 'tv_fine_arts_question'", TextView.class);
        target.layout_question = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_question, "field 'layout_question'"), R.id.layout_question, "field 'layout_question'", LinearLayout.class);
        target.tv_question = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'", TextView.class);
        target.layout_photo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_photo, "field 'layout_photo'"), R.id.layout_photo, "field 'layout_photo'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = ViewFinder.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = ViewFinder.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onViewClicked'");
        target.iv_photo = ViewFinder.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        photoView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jz_video = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.jz_video, "field 'jz_video'"), R.id.jz_video, "field 'jz_video'", JzvdStd.class);
        target.rcv_work = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_work, "field 'rcv_work'"), R.id.rcv_work, "field 'rcv_work'", RecyclerView.class);
        target.rcv_mark = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_mark, "field 'rcv_mark'"), R.id.rcv_mark, "field 'rcv_mark'", RecyclerView.class);
        target.tv_comment = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'"), R.id.tv_comment, "field 'tv_comment'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local, checking for null and then clearing the field makes any second call
        // fail instead of repeating the work.
        ReviewDetailsAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity drop its view references once unbound.
        target.iv_title_bar_back = null;
        target.tv_title_bar_txt = null;
        target.tv_major = null;
        target.tv_level = null;
        target.tv_fine_arts_question = null;
        target.layout_question = null;
        target.tv_question = null;
        target.layout_photo = null;
        target.iv_left = null;
        target.iv_right = null;
        target.iv_photo = null;
        target.jz_video = null;
        target.rcv_work = null;
        target.rcv_mark = null;
        target.tv_comment = null;

        // Removing the listeners means the views no longer hold objects that reference the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        photoView.setOnClickListener(null);
        photoView = null;
    }
}
