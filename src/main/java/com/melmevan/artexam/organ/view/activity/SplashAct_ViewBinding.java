/*
 * Wires SplashAct's five view fields and its skip handler from an inflated layout. Each required
 * view is looked up by id and cast into the activity's field. Only the skip image gets a
 * DebouncedClickListener, which forwards to onViewClicked. That view is retained so unbind can
 * detach its listener after nulling the fields. A second unbind throws.
 */
package com.melmevan.artexam.organ.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class SplashAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which serves as the already-cleared marker.
     */
    public SplashAct target;

    /**
     * The only retained view, kept because it is the only one given a listener.
     */
    public View skipView;

    public SplashAct_ViewBinding(SplashAct target, View source) {
        this.target = target;

        View view;
        // Views without handlers are looked up and cast in one expression, and no reference to
        // them is kept.
        target.act_splash_viewpager = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.act_splash_viewpager, "field 'act_splash_viewpager'"), R.id.act_splash_viewpager, "field 'act_splash_viewpager'", ViewPager.class);
        view = ViewFinder.findRequiredView(source, R.id.act_splash_skip, "field 'act_splash_skip' and method 'onViewClicked'");
        target.act_splash_skip = ViewFinder.findRequiredViewAsType(view, R.id.act_splash_skip, "field 'act_splash_skip'", ImageView.class);
        skipView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.act_splash_title = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.act_splash_title, "field 'act_splash_title'"), R.id.act_splash_title, "field 'act_splash_title'", TextView.class);
        target.act_splash_content = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.act_splash_content, "field 'act_splash_content'"), R.id.act_splash_content, "field 'act_splash_content'", TextView.class);
        target.act_splash_linear = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.act_splash_linear, "field 'act_splash_linear'"), R.id.act_splash_linear, "field 'act_splash_linear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SplashAct target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.act_splash_viewpager = null;
        target.act_splash_skip = null;
        target.act_splash_title = null;
        target.act_splash_content = null;
        target.act_splash_linear = null;

        // Removing the listener stops the released skip view from calling back into the activity.
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
