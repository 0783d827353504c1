/*
 * Binds ModifyPhoneAct: it stores the back arrow in its field and sends clicks on the back arrow
 * and the submit button through DebouncedClickListener to target.onViewClicked. unbind undoes this
 * once.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ModifyPhoneAct_ViewBinding implements Unbinder {
    public ModifyPhoneAct target;

    /**
     * Both views are kept so unbind can detach their listeners after the local view variable has
     * moved on.
     */
    public View backView;
    public View submitView;

    public ModifyPhoneAct_ViewBinding(final ModifyPhoneAct target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
        target.iv_title_bar_back = ViewFinder.castView(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit view has no field on the activity, so only its click listener is wired, and
        // only this binding holds a reference to it.
        view = ViewFinder.findRequiredView(source, R.id.iv_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.iv_title_bar_back = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
