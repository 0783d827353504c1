/*
 * Assigns ReviewedFragment's refresh layout and recycler view by finding each id in the inflated
 * layout and casting it to its field type, then nulls both fields on unbind. No listeners are set
 * here; the fragment attaches its own in initListener.
 */
package com.melmevan.artexam.organ.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.click.ViewFinder;

public class ReviewedFragment_ViewBinding implements Unbinder {
    public ReviewedFragment target;

    public ReviewedFragment_ViewBinding(ReviewedFragment target, View source) {
        this.target = target;

        target.refresh_layout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_reviewed = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_reviewed, "field 'rcv_reviewed'"), R.id.rcv_reviewed, "field 'rcv_reviewed'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReviewedFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.rcv_reviewed = null;
    }
}
