/*
 * Binds nine views of ExamFragment's layout to its fields. It wires the message icon, the
 * apply-record link and the apply-exam icon to the fragment's onViewClicked through
 * DebouncedClickListener instances. Those three views are also kept here, so unbind can remove
 * their listeners after it has nulled the fragment's fields. unbind succeeds only on its first
 * call.
 */
package com.melmevan.artexam.organ.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ExamFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the double-unbind check looks at exactly that.
   */
  public ExamFragment target;

  public View examMessageView;

  public View applyRecordView;

  public View applyExamView;

  /**
   * target is final because the three listeners capture it. Each click hands the clicked view to
   * onViewClicked, which switches on its id.
   */
  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click method are found and cast in one step, and no reference to them is
    // kept in this object.
    target.rl_title = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_exam_message, "field 'iv_exam_message' and method 'onViewClicked'");
    target.iv_exam_message = ViewFinder.castView(view, R.id.iv_exam_message, "field 'iv_exam_message'", ImageView.class);
    examMessageView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_exam_apply_record, "field 'tv_exam_apply_record' and method 'onViewClicked'");
    target.tv_exam_apply_record = ViewFinder.castView(view, R.id.tv_exam_apply_record, "field 'tv_exam_apply_record'", TextView.class);
    applyRecordView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to SmartRefreshLayout, so the layout must use that widget for refresh_layout, as the
    // fragment's refresh listener expects.
    target.refresh_layout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_begin = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_begin, "field 'rcv_begin'"), R.id.rcv_begin, "field 'rcv_begin'", RecyclerView.class);
    target.layout_no_data = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'"), R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
    target.tv_history_records = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_history_records, "field 'tv_history_records'"), R.id.tv_history_records, "field 'tv_history_records'", TextView.class);
    target.rcv_history_records = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_history_records, "field 'rcv_history_records'"), R.id.rcv_history_records, "field 'rcv_history_records'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_apply_exam, "field 'iv_apply_exam' and method 'onViewClicked'");
    target.iv_apply_exam = ViewFinder.castView(view, R.id.iv_apply_exam, "field 'iv_apply_exam'", ImageView.class);
    applyExamView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before the fragment's fields, so a repeated call fails at the check
    // instead of clearing again.
    ExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.iv_exam_message = null;
    target.tv_exam_apply_record = null;
    target.refresh_layout = null;
    target.rcv_begin = null;
    target.layout_no_data = null;
    target.tv_history_records = null;
    target.rcv_history_records = null;
    target.iv_apply_exam = null;

    // Listeners are detached through the kept views because the fragment's fields are already null
    // here.
    examMessageView.setOnClickListener(null);
    examMessageView = null;
    applyRecordView.setOnClickListener(null);
    applyRecordView = null;
    applyExamView.setOnClickListener(null);
    applyExamView = null;
  }
}
