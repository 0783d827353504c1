/*
 * Binds the five views of the apply-record screen into ApplyRecordAct and forwards clicks on
 * tv_back and tv_apply_exam to its onViewClicked. Only those two clickable views are kept here, so
 * unbind can remove their listeners after clearing the target's fields; unbind may run once and
 * throws on a second call.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ApplyRecordAct_ViewBinding implements Unbinder {
  public ApplyRecordAct target;

  /**
   * Holds the tv_back view for unbind, which detaches its listener after the target's own field
   * has been set to null.
   */
  public View backView;

  public View applyExamView;

  public ApplyRecordAct_ViewBinding(final ApplyRecordAct target, View source) {
    this.target = target;

    target.rl_record_title = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.rl_record_title, "field 'rl_record_title'"), R.id.rl_record_title, "field 'rl_record_title'", RelativeLayout.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = ViewFinder.findRequiredViewAsType(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_apply_exam, "field 'tv_apply_exam' and method 'onViewClicked'");
    target.tv_apply_exam = ViewFinder.findRequiredViewAsType(view, R.id.tv_apply_exam, "field 'tv_apply_exam'", TextView.class);
    applyExamView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list and the refresh layout take no clicks, so they are stored only in the target.
    target.rcv_apply_record = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.rcv_apply_record, "field 'rcv_apply_record'"), R.id.rcv_apply_record, "field 'rcv_apply_record'", RecyclerView.class);
    target.refresh_layout = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied and cleared before anything else, so a repeated unbind fails on the null
    // check instead of running twice.
    ApplyRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_record_title = null;
    target.tv_back = null;
    target.tv_apply_exam = null;
    target.rcv_apply_record = null;
    target.refresh_layout = null;

    // Listeners are removed through the retained views since the target's fields are already null.
    backView.setOnClickListener(null);
    backView = null;
    applyExamView.setOnClickListener(null);
    applyExamView = null;
  }
}
