/*
 * Wires ReviewWorksAct to its layout. The constructor looks up each required view in source, casts
 * it to the field's type and assigns it on the target. For the six clickable views it also
 * installs a DebouncedClickListener that forwards to onViewClicked, and it keeps those views here
 * so unbind can detach their listeners. unbind clears every view field on the target and every
 * listener, and it may run only once per binding: a second call throws IllegalStateException.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.melmevan.artexam.organ.R;

public class ReviewWorksAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    public ReviewWorksAct target;

    /**
     * Clickable views kept so unbind can remove their listeners after the target's fields are
     * nulled.
     */
    public View viewTitleBarBack;
    public View viewLeft;
    public View viewRight;
    public View viewPhoto;
    public View viewReviewClear;
    public View viewReviewSubmit;

    /**
     * Each view id must be present in the source hierarchy; the lookup and cast go through
     * ViewFinder with a description naming the field, and also the method for clickable views.
     */
    public ReviewWorksAct_ViewBinding(final ReviewWorksAct target, View source) {
        this.target = target;

        View view;
        // The back button view is stored on the target, kept in viewTitleBarBack and given a
        // listener; the same find, cast, keep and listen steps repeat for left, right, photo,
        // clear and submit.
        view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
        target.iv_title_bar_back = ViewFinder.castView(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
        viewTitleBarBack = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views are only found and cast, with no listener and no kept reference.
        target.tv_title_bar_txt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
        target.tv_major = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_major, "field 'tv_major'"), R.id.tv_major, "field 'tv_major'", TextView.class);
        target.tv_level = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_level, "field 'tv_level'"), R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_fine_arts_question = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_fine_arts_question, "field 'tv_fine_arts_question'"), R.id.tv_fine_arts_question, "field 'tv_fine_arts_question'", TextView.class);
        target.layout_question = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_question, "field 'layout_question'"), R.id.layout_question, "field 'layout_question'", LinearLayout.class);
        target.tv_question = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'", TextView.class);
        target.layout_photo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_photo, "field 'layout_photo'"), R.id.layout_photo, "field 'layout_photo'", LinearLayout.class);

        view = ViewFinder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = ViewFinder.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        viewLeft = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = ViewFinder.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onViewClicked'");
        target.iv_photo = ViewFinder.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        viewPhoto = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The player view is cast to JzvdStd and the two lists to RecyclerView, so the layout must
        // use those types at these ids.
        target.jz_video = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.jz_video, "field 'jz_video'"), R.id.jz_video, "field 'jz_video'", JzvdStd.class);
        target.rcv_work = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_work, "field 'rcv_work'"), R.id.rcv_work, "field 'rcv_work'", RecyclerView.class);
        target.rcv_review_work = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_review_work, "field 'rcv_review_work'"), R.id.rcv_review_work, "field 'rcv_review_work'", RecyclerView.class);
        target.edit_comment = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edit_comment, "field 'edit_comment'"), R.id.edit_comment, "field 'edit_comment'", EditText.class);

        view = ViewFinder.findRequiredView(source, R.id.iv_review_clear, "field 'iv_review_clear' and method 'onViewClicked'");
        target.iv_review_clear = ViewFinder.castView(view, R.id.iv_review_clear, "field 'iv_review_clear'", ImageView.class);
        viewReviewClear = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.iv_review_submit, "field 'iv_review_submit' and method 'onViewClicked'");
        target.iv_review_submit = ViewFinder.castView(view, R.id.iv_review_submit, "field 'iv_review_submit'", ImageView.class);
        viewReviewSubmit = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local so the field can be cleared before the views are nulled
        // through it.
        ReviewWorksAct target = this.target;
        // A binding that has already been unbound has a null target, so a second unbind fails at
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every bound field on the activity, clickable or not.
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
        target.rcv_review_work = null;
        target.edit_comment = null;
        target.iv_review_clear = null;
        target.iv_review_submit = null;

        // Listeners are removed through the kept views rather than the target's fields, which are
        // already null here.
        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewPhoto.setOnClickListener(null);
        viewPhoto = null;
        viewReviewClear.setOnClickListener(null);
        viewReviewClear = null;
        viewReviewSubmit.setOnClickListener(null);
        viewReviewSubmit = null;
    }
}
