/*
 * Assigns ToBeReviewedFragment's refresh layout and recycler view by finding each id in the
 * inflated layout and casting it to its field type, then nulls both on unbind. Click handling is
 * left to the fragment's initListener.
 */
package com.melmevan.artexam.organ.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.click.ViewFinder;

public class ToBeReviewedFragment_ViewBinding implements Unbinder {
    public ToBeReviewedFragment target;

    public ToBeReviewedFragment_ViewBinding(ToBeReviewedFragment target, View source) {
        this.target = target;

        target.refresh_layout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_to_be_reviewed = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_to_be_reviewed, "field 'rcv_to_be_reviewed'"), R.id.rcv_to_be_reviewed, "field 'rcv_to_be_reviewed'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ToBeReviewedFragment target = this.target;
        // A repeated unbind throws IllegalStateException, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.rcv_to_be_reviewed = null;
    }
}
