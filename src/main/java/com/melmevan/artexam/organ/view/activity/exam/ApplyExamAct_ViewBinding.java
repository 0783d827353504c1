/*
 * Looks up every view the apply-exam screen needs inside the source view and stores each one in
 * the matching field of the ApplyExamAct target. Twelve of those views also get a
 * DebouncedClickListener that forwards clicks to the target's onViewClicked. The constructor does
 * all of this wiring at once, so the target's fields are usable as soon as it returns. The twelve
 * clickable views are also kept in this object's own fields, because unbind still needs them to
 * detach the listeners after the target's fields are cleared. unbind is the only teardown step and
 * may run once; a second call finds target null and throws.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ApplyExamAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  public ApplyExamAct target;

  /**
   * Each View field below keeps a clickable view so unbind can remove its listener; views that are
   * only read, such as the plain text and edit fields, are not kept here.
   */
  public View titleBarBackView;

  public View examMajorView;

  public View onlineView;

  public View offlineView;

  public View registrationStartTimeView;

  public View registrationEndTimeView;

  public View examStartTimeView;

  public View examEndTimeView;

  public View codeView;

  public View wxView;

  public View alipayView;

  public View finishView;

  /**
   * Both arguments are used right away: source is the root searched for each id, and target
   * receives the typed views and every click callback.
   */
  public ApplyExamAct_ViewBinding(final ApplyExamAct target, View source) {
    this.target = target;

    // One local is reused for each clickable view, holding the untyped lookup until it has been
    // cast for the target, retained here and given its listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
    target.iv_title_bar_back = ViewFinder.findRequiredViewAsType(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
    titleBarBackView = view;
    // Every listener passes the clicked view itself, so the single onViewClicked handler has to
    // tell the twelve sources apart by the view it receives.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that take no click are looked up and cast in one nested call and are kept only in the
    // target, not in this object.
    target.tv_title_bar_txt = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
    target.edt_exam_name = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.edt_exam_name, "field 'edt_exam_name'"), R.id.edt_exam_name, "field 'edt_exam_name'", EditText.class);
    // The whole exam-major row is the clickable view, while tv_exam_major_content, bound next,
    // gets no listener.
    view = ViewFinder.findRequiredView(source, R.id.layout_exam_major, "field 'layout_exam_major' and method 'onViewClicked'");
    target.layout_exam_major = ViewFinder.findRequiredViewAsType(view, R.id.layout_exam_major, "field 'layout_exam_major'", RelativeLayout.class);
    examMajorView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_exam_major_content = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_exam_major_content, "field 'tv_exam_major_content'"), R.id.tv_exam_major_content, "field 'tv_exam_major_content'", TextView.class);
    // The online and offline images each get their own listener, and both route to the same
    // onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.iv_online, "field 'iv_online' and method 'onViewClicked'");
    target.iv_online = ViewFinder.findRequiredViewAsType(view, R.id.iv_online, "field 'iv_online'", ImageView.class);
    onlineView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_offline, "field 'iv_offline' and method 'onViewClicked'");
    target.iv_offline = ViewFinder.findRequiredViewAsType(view, R.id.iv_offline, "field 'iv_offline'", ImageView.class);
    offlineView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each of the four time rows follows the same pattern: the row layout is clickable and
    // retained, and the text view bound right after it is not.
    view = ViewFinder.findRequiredView(source, R.id.layout_exam_registration_start_time, "field 'layout_exam_registration_start_time' and method 'onViewClicked'");
    target.layout_exam_registration_start_time = ViewFinder.findRequiredViewAsType(view, R.id.layout_exam_registration_start_time, "field 'layout_exam_registration_start_time'", RelativeLayout.class);
    registrationStartTimeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_registration_start_time = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_registration_start_time, "field 'tv_registration_start_time'"), R.id.tv_registration_start_time, "field 'tv_registration_start_time'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.layout_exam_registration_end_time, "field 'layout_exam_registration_end_time' and method 'onViewClicked'");
    target.layout_exam_registration_end_time = ViewFinder.findRequiredViewAsType(view, R.id.layout_exam_registration_end_time, "field 'layout_exam_registration_end_time'", RelativeLayout.class);
    registrationEndTimeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_registration_end_time = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_registration_end_time, "field 'tv_registration_end_time'"), R.id.tv_registration_end_time, "field 'tv_registration_end_time'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.layout_exam_start_time, "field 'layout_exam_start_time' and method 'onViewClicked'");
    target.layout_exam_start_time = ViewFinder.findRequiredViewAsType(view, R.id.layout_exam_start_time, "field 'layout_exam_start_time'", RelativeLayout.class);
    examStartTimeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_exam_start_time = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_exam_start_time, "field 'tv_exam_start_time'"), R.id.tv_exam_start_time, "field 'tv_exam_start_time'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.layout_exam_end_time, "field 'layout_exam_end_time' and method 'onViewClicked'");
    target.layout_exam_end_time = ViewFinder.findRequiredViewAsType(view, R.id.layout_exam_end_time, "field 'layout_exam_end_time'", RelativeLayout.class);
    examEndTimeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_exam_end_time = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_exam_end_time, "field 'tv_exam_end_time'"), R.id.tv_exam_end_time, "field 'tv_exam_end_time'", TextView.class);
    // The two number inputs are bound as EditText without listeners, so reading their values is
    // left to the target.
    target.edt_estimated_number = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.edt_estimated_number, "field 'edt_estimated_number'"), R.id.edt_estimated_number, "field 'edt_estimated_number'", EditText.class);
    target.edt_max_number = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.edt_max_number, "field 'edt_max_number'"), R.id.edt_max_number, "field 'edt_max_number'", EditText.class);
    // tv_code is a TextView that is both stored in the target and made clickable, unlike the text
    // views bound earlier.
    view = ViewFinder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = ViewFinder.findRequiredViewAsType(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'onViewClicked'");
    target.tv_wx = ViewFinder.findRequiredViewAsType(view, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    wxView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_alipay, "field 'tv_alipay' and method 'onViewClicked'");
    target.tv_alipay = ViewFinder.findRequiredViewAsType(view, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onViewClicked'");
    target.iv_finish = ViewFinder.findRequiredViewAsType(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyExamAct target = this.target;
    // A second unbind call reaches here with target already null and fails with
    // IllegalStateException instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, so this binding no longer points to the activity even though the local
    // copy is still used below.
    this.target = null;

    // Only the fields this binding assigned are set to null; everything else in the target is left
    // as it was.
    target.iv_title_bar_back = null;
    target.tv_title_bar_txt = null;
    target.edt_exam_name = null;
    target.layout_exam_major = null;
    target.tv_exam_major_content = null;
    target.iv_online = null;
    target.iv_offline = null;
    target.layout_exam_registration_start_time = null;
    target.tv_registration_start_time = null;
    target.layout_exam_registration_end_time = null;
    target.tv_registration_end_time = null;
    target.layout_exam_start_time = null;
    target.tv_exam_start_time = null;
    target.layout_exam_end_time = null;
    target.tv_exam_end_time = null;
    target.edt_estimated_number = null;
    target.edt_max_number = null;
    target.tv_code = null;
    target.tv_wx = null;
    target.tv_alipay = null;
    target.iv_finish = null;

    // Listeners are removed through the retained views because the target's copies were nulled
    // above; each view is detached first and then dropped.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    examMajorView.setOnClickListener(null);
    examMajorView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
    registrationStartTimeView.setOnClickListener(null);
    registrationStartTimeView = null;
    registrationEndTimeView.setOnClickListener(null);
    registrationEndTimeView = null;
    examStartTimeView.setOnClickListener(null);
    examStartTimeView = null;
    examEndTimeView.setOnClickListener(null);
    examEndTimeView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
