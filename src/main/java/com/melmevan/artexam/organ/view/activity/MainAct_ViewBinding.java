/*
 * Wires MainAct's view fields and click handlers from an inflated layout. The constructor looks up
 * each required view by id, casts it into the activity's field and gives both radio buttons a
 * DebouncedClickListener that forwards to onViewClick. The two button views are kept so unbind can
 * detach their listeners. unbind clears the target first, which makes a second call throw.
 */
package com.melmevan.artexam.organ.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class MainAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which serves as the already-cleared marker.
     */
    public MainAct target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    public View exaView;
    public View mineView;

    public MainAct_ViewBinding(MainAct target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.rb_exa, "field 'rb_exa' and method 'onViewClick'");
        target.rb_exa = ViewFinder.findRequiredViewAsType(view, R.id.rb_exa, "field 'rb_exa'", RadioButton.class);
        exaView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.rb_mine, "field 'rb_mine' and method 'onViewClick'");
        target.rb_mine = ViewFinder.findRequiredViewAsType(view, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
        mineView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The radio group gets no listener, so it is looked up and cast in one expression and no
        // reference to it is retained.
        target.act_main_rg = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.act_main_rg, "field 'act_main_rg'"), R.id.act_main_rg, "field 'act_main_rg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainAct target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_exa = null;
        target.rb_mine = null;
        target.act_main_rg = null;


        // Detaches the listeners so the removed views no longer call into the activity.
        exaView.setOnClickListener(null);
        exaView = null;
        mineView.setOnClickListener(null);
        mineView = null;
    }
}
