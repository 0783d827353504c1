/*
 * Binds five views from MyExamAct's layout to the activity's public fields. Only the back arrow
 * gets a listener, which forwards to target.onViewClicked, so it is the only view also kept in a
 * field here. unbind can be called once; it nulls the activity fields and removes that listener.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class MyExamAct_ViewBinding implements Unbinder {
  public MyExamAct target;

  /**
   * Lets unbind remove the back arrow's listener after the activity's own field for it has been
   * nulled.
   */
  public View titleBarBackView;

  public MyExamAct_ViewBinding(final MyExamAct target, View source) {
    this.target = target;

    View view;
    // Looked up once and reused for the typed field, the saved reference and the listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
    target.iv_title_bar_back = ViewFinder.findRequiredViewAsType(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
    titleBarBackView = view;
    // Each click reaches the activity's onViewClicked, where AppUtils.isFastClick is checked
    // again.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title_bar_txt = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
    target.edt_search_content = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.edt_search_content, "field 'edt_search_content'"), R.id.edt_search_content, "field 'edt_search_content'", EditText.class);
    target.rcv_my_exam = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.rcv_my_exam, "field 'rcv_my_exam'"), R.id.rcv_my_exam, "field 'rcv_my_exam'", RecyclerView.class);
    target.refresh_layout = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyExamAct target = this.target;
    // Throws if bindings were already released, since the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_bar_back = null;
    target.tv_title_bar_txt = null;
    target.edt_search_content = null;
    target.rcv_my_exam = null;
    target.refresh_layout = null;

    // Runs after the activity fields are nulled, which is why the saved reference is used here.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
