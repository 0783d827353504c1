/*
 * Binds the views of an ExamDetailAct layout to the activity's public fields and sends two kinds
 * of click back to the activity. The constructor looks up each id under the source view, casts the
 * view to its widget type and stores it on the target. The back arrow and the begin-exam image
 * also get a listener that calls target.onViewClicked. unbind can run once: it nulls every target
 * field, removes both listeners and drops its own references.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ExamDetailAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null here means the bindings have
   * already been released.
   */
  public ExamDetailAct target;

  /**
   * The activity's field for the back arrow is nulled during unbind, so this separate reference is
   * how unbind still reaches the view to remove its listener.
   */
  public View titleBarBackView;

  public View beginExamView;

  /**
   * Every lookup searches below source and passes a description naming the field, plus the method
   * for clickable views.
   */
  public ExamDetailAct_ViewBinding(final ExamDetailAct target, View source) {
    this.target = target;

    View view;
    // The clickable view is fetched once into the local variable and reused for the typed field,
    // the saved reference and the listener, so all three point to one object.
    view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
    target.iv_title_bar_back = ViewFinder.findRequiredViewAsType(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
    titleBarBackView = view;
    // Each onSingleClick is handed to the activity's onViewClicked with the clicked view, so the
    // activity must tell the back arrow from the begin-exam image by view id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title_bar_txt = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
    target.tv_exam_name_content = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_exam_name_content, "field 'tv_exam_name_content'"), R.id.tv_exam_name_content, "field 'tv_exam_name_content'", TextView.class);
    target.tv_exam_major_content = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_exam_major_content, "field 'tv_exam_major_content'"), R.id.tv_exam_major_content, "field 'tv_exam_major_content'", TextView.class);
    target.tv_exam_type = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_exam_type, "field 'tv_exam_type'"), R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
    target.tv_exam_registration_time = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_exam_registration_time, "field 'tv_exam_registration_time'"), R.id.tv_exam_registration_time, "field 'tv_exam_registration_time'", TextView.class);
    target.tv_exam_time = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_exam_time, "field 'tv_exam_time'"), R.id.tv_exam_time, "field 'tv_exam_time'", TextView.class);
    target.tv_estimated_number = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_estimated_number, "field 'tv_estimated_number'"), R.id.tv_estimated_number, "field 'tv_estimated_number'", TextView.class);
    target.tv_max_number = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_max_number, "field 'tv_max_number'"), R.id.tv_max_number, "field 'tv_max_number'", TextView.class);
    target.tv_registered_number = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_registered_number, "field 'tv_registered_number'"), R.id.tv_registered_number, "field 'tv_registered_number'", TextView.class);
    // This container is the only view here requested as a RelativeLayout; the layout entry for
    // this id must match that type for the typed lookup.
    target.layout_exam_reject_reason = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.layout_exam_reject_reason, "field 'layout_exam_reject_reason'"), R.id.layout_exam_reject_reason, "field 'layout_exam_reject_reason'", RelativeLayout.class);
    target.tv_reject_reason = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_reject_reason, "field 'tv_reject_reason'"), R.id.tv_reject_reason, "field 'tv_reject_reason'", TextView.class);
    // The shared local is overwritten here, which is safe because the back arrow's reference was
    // already copied into titleBarBackView.
    view = ViewFinder.findRequiredView(source, R.id.iv_begin_exam, "field 'iv_begin_exam' and method 'onViewClicked'");
    target.iv_begin_exam = ViewFinder.findRequiredViewAsType(view, R.id.iv_begin_exam, "field 'iv_begin_exam'", ImageView.class);
    beginExamView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExamDetailAct target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call trips the guard above while the rest
    // of this call works from the local copy.
    this.target = null;

    target.iv_title_bar_back = null;
    target.tv_title_bar_txt = null;
    target.tv_exam_name_content = null;
    target.tv_exam_major_content = null;
    target.tv_exam_type = null;
    target.tv_exam_registration_time = null;
    target.tv_exam_time = null;
    target.tv_estimated_number = null;
    target.tv_max_number = null;
    target.tv_registered_number = null;
    target.layout_exam_reject_reason = null;
    target.tv_reject_reason = null;
    target.iv_begin_exam = null;

    // Listeners are removed through the saved references because the activity fields for these
    // views were nulled just above.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    beginExamView.setOnClickListener(null);
    beginExamView = null;
  }
}
