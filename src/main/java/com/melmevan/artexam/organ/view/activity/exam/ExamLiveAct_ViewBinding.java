/*
 * Connects an ExamLiveAct layout to the activity: fifteen views are found under the source view
 * and stored in the activity's public fields. Eight of them also get a click listener that
 * forwards to target.onViewClicked, and each of those eight is saved in a View field of its own.
 * unbind reverses both steps once. It nulls the fifteen activity fields, then uses the saved views
 * to remove each listener before dropping them.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ExamLiveAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind depends on this
   * field alone.
   */
  public ExamLiveAct target;

  /**
   * This field and the seven below it each hold one clickable view, so unbind can still remove its
   * listener after the matching activity field has been nulled.
   */
  public View titleBarBackView;

  public View viewQuestionsView;

  public View flipCameraView;

  public View stuListView;

  public View examLiveStartView;

  public View examLiveEndView;

  public View stuRetryView;

  public View completeExamView;

  /**
   * Each clickable view follows the same steps in order: fetch it into the shared local, assign
   * the typed activity field, save it in its View field, then attach the listener. The next lookup
   * overwrites the local, so those steps must finish first.
   */
  public ExamLiveAct_ViewBinding(final ExamLiveAct target, View source) {
    this.target = target;

    // Reused for every clickable view in turn, so it only holds the most recent lookup.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
    target.iv_title_bar_back = ViewFinder.findRequiredViewAsType(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
    titleBarBackView = view;
    // Every listener in this class makes the same call, so onViewClicked is the single place that
    // decides what a click does, based on the clicked view's id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title_bar_txt = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
    // A TextView is made clickable the same way as the image buttons and goes through the same
    // onViewClicked call.
    view = ViewFinder.findRequiredView(source, R.id.tv_view_questions, "field 'tv_view_questions' and method 'onViewClicked'");
    target.tv_view_questions = ViewFinder.findRequiredViewAsType(view, R.id.tv_view_questions, "field 'tv_view_questions'", TextView.class);
    viewQuestionsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The countdown label is bound without a listener, so its view is only reachable through the
    // activity field and needs no saved reference.
    target.tv_exam_live_count_down = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_exam_live_count_down, "field 'tv_exam_live_count_down'"), R.id.tv_exam_live_count_down, "field 'tv_exam_live_count_down'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_flip_camera, "field 'iv_flip_camera' and method 'onViewClicked'");
    target.iv_flip_camera = ViewFinder.findRequiredViewAsType(view, R.id.iv_flip_camera, "field 'iv_flip_camera'", ImageView.class);
    flipCameraView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_stu_list, "field 'iv_stu_list' and method 'onViewClicked'");
    target.iv_stu_list = ViewFinder.findRequiredViewAsType(view, R.id.iv_stu_list, "field 'iv_stu_list'", ImageView.class);
    stuListView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_exam_live_start, "field 'iv_exam_live_start' and method 'onViewClicked'");
    target.iv_exam_live_start = ViewFinder.findRequiredViewAsType(view, R.id.iv_exam_live_start, "field 'iv_exam_live_start'", ImageView.class);
    examLiveStartView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_exam_live_end, "field 'iv_exam_live_end' and method 'onViewClicked'");
    target.iv_exam_live_end = ViewFinder.findRequiredViewAsType(view, R.id.iv_exam_live_end, "field 'iv_exam_live_end'", ImageView.class);
    examLiveEndView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The video area is bound as a TXCloudVideoView, the only view in this binding requested as
    // that type; the layout entry must match it.
    target.live_cloud_view_main = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.live_cloud_view_main, "field 'live_cloud_view_main'"), R.id.live_cloud_view_main, "field 'live_cloud_view_main'", TXCloudVideoView.class);
    // This container and layout_exam_live_bottom_btn further down are both typed as LinearLayout
    // and get no listeners.
    target.layout_bottom_btn_recite = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.layout_bottom_btn_recite, "field 'layout_bottom_btn_recite'"), R.id.layout_bottom_btn_recite, "field 'layout_bottom_btn_recite'", LinearLayout.class);
    // The retry image is looked up just after the two layout bindings and wired like the other
    // clickable views.
    view = ViewFinder.findRequiredView(source, R.id.iv_exam_live_stu_retry, "field 'iv_exam_live_stu_retry' and method 'onViewClicked'");
    target.iv_exam_live_stu_retry = ViewFinder.findRequiredViewAsType(view, R.id.iv_exam_live_stu_retry, "field 'iv_exam_live_stu_retry'", ImageView.class);
    stuRetryView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_stu_name_value = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_stu_name_value, "field 'tv_stu_name_value'"), R.id.tv_stu_name_value, "field 'tv_stu_name_value'", TextView.class);
    target.tv_count_down_value = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_count_down_value, "field 'tv_count_down_value'"), R.id.tv_count_down_value, "field 'tv_count_down_value'", TextView.class);
    // The last clickable view; after this, the local holds the complete-exam view until the
    // constructor returns.
    view = ViewFinder.findRequiredView(source, R.id.tv_complete_exam, "field 'tv_complete_exam' and method 'onViewClicked'");
    target.tv_complete_exam = ViewFinder.findRequiredViewAsType(view, R.id.tv_complete_exam, "field 'tv_complete_exam'", TextView.class);
    completeExamView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_exam_live_bottom_btn = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.layout_exam_live_bottom_btn, "field 'layout_exam_live_bottom_btn'"), R.id.layout_exam_live_bottom_btn, "field 'layout_exam_live_bottom_btn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamLiveAct target = this.target;
    // Throws on a repeated call because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above catches every later call.
    this.target = null;

    // Nulling these fields leaves the activity with no references to the views after unbind.
    target.iv_title_bar_back = null;
    target.tv_title_bar_txt = null;
    target.tv_view_questions = null;
    target.tv_exam_live_count_down = null;
    target.iv_flip_camera = null;
    target.iv_stu_list = null;
    target.iv_exam_live_start = null;
    target.iv_exam_live_end = null;
    target.live_cloud_view_main = null;
    target.layout_bottom_btn_recite = null;
    target.iv_exam_live_stu_retry = null;
    target.tv_stu_name_value = null;
    target.tv_count_down_value = null;
    target.tv_complete_exam = null;
    target.layout_exam_live_bottom_btn = null;

    // Listeners are removed in the same order they were added, each through the View field saved
    // during construction, since the activity fields are already null.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    viewQuestionsView.setOnClickListener(null);
    viewQuestionsView = null;
    flipCameraView.setOnClickListener(null);
    flipCameraView = null;
    stuListView.setOnClickListener(null);
    stuListView = null;
    examLiveStartView.setOnClickListener(null);
    examLiveStartView = null;
    examLiveEndView.setOnClickListener(null);
    examLiveEndView = null;
    stuRetryView.setOnClickListener(null);
    stuRetryView = null;
    completeExamView.setOnClickListener(null);
    completeExamView = null;
  }
}
