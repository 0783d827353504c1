/*
 * Binds CancelAccountAct's views by id from a source view and routes clicks on the back arrow and
 * the cancel button through DebouncedClickListener to target.onViewClicked. The constructor must
 * run before the activity touches those fields. unbind reverses the binding once, nulling the
 * three fields and detaching both listeners.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class CancelAccountAct_ViewBinding implements Unbinder {
    public CancelAccountAct target;

    /**
     * Both clickable views are kept because the local view variable is reused, so unbind can still
     * reach them to remove their listeners.
     */
    public View backView;
    public View cancelAccountView;

    public CancelAccountAct_ViewBinding(final CancelAccountAct target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
        target.iv_title_bar_back = ViewFinder.castView(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
        backView = view;
        // The listener captures the final target parameter rather than this.target, so it keeps
        // calling the activity until unbind detaches it.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title text view is only bound, with no listener; initData writes the screen title
        // into it.
        target.tv_title_bar_txt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_cancel_account, "field 'tv_cancel_account' and method 'onViewClicked'");
        target.tv_cancel_account = ViewFinder.castView(view, R.id.tv_cancel_account, "field 'tv_cancel_account'", TextView.class);
        cancelAccountView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CancelAccountAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind call throw
        // IllegalStateException.
        this.target = null;

        target.iv_title_bar_back = null;
        target.tv_title_bar_txt = null;
        target.tv_cancel_account = null;

        backView.setOnClickListener(null);
        backView = null;
        cancelAccountView.setOnClickListener(null);
        cancelAccountView = null;
    }
}
