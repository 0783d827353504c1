/*
 * Binds ModifyPwdAct's title bar, three password fields and submit button by id from the source
 * view. Clicks on the back arrow and the submit button go through DebouncedClickListener to
 * target.onViewClicked. The constructor has to run before onViewClicked reads the EditText fields.
 * unbind is allowed once; it nulls every bound field and detaches both listeners.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ModifyPwdAct_ViewBinding implements Unbinder {
    public ModifyPwdAct target;

    /**
     * Held so unbind can reach the two clickable views after the local view variable has been
     * reused.
     */
    public View backView;
    public View submitView;

    public ModifyPwdAct_ViewBinding(final ModifyPwdAct target, View source) {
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
        target.tv_title_bar_txt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
        // The three EditText fields are only bound, with no listener; ModifyPwdAct reads their
        // text when submit is clicked.
        target.edt_now_pwd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_now_pwd, "field 'edt_now_pwd'"), R.id.edt_now_pwd, "field 'edt_now_pwd'", EditText.class);
        target.edt_new_pwd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_new_pwd, "field 'edt_new_pwd'"), R.id.edt_new_pwd, "field 'edt_new_pwd'", EditText.class);
        target.edt_confirm_pwd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_confirm_pwd, "field 'edt_confirm_pwd'"), R.id.edt_confirm_pwd, "field 'edt_confirm_pwd'", EditText.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_submit, "field 'iv_submit' and method 'onViewClicked'");
        target.iv_submit = ViewFinder.castView(view, R.id.iv_submit, "field 'iv_submit'", ImageView.class);
        submitView = view;
        // The listener uses the captured constructor parameter rather than this.target, so
        // detaching it in unbind is what stops the calls.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPwdAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a repeated unbind throw instead of touching
        // fields that are already cleared.
        this.target = null;

        target.iv_title_bar_back = null;
        target.tv_title_bar_txt = null;
        target.edt_now_pwd = null;
        target.edt_new_pwd = null;
        target.edt_confirm_pwd = null;
        target.iv_submit = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
