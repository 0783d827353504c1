/*
 * Binds CandidateListAct's views by id and clears them again in unbind. Each required view is
 * looked up in source and cast to its field's type. The back icon and the right title text also
 * get a DebouncedClickListener that forwards single clicks to target.onViewClicked. Those two
 * views are kept in fields so that unbind can detach their listeners.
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

public class CandidateListAct_ViewBinding implements Unbinder {
  public CandidateListAct target;

  public View viewTitleBarBack;

  public View viewTitleBarRightTxt;

  public CandidateListAct_ViewBinding(final CandidateListAct target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
    target.iv_title_bar_back = ViewFinder.castView(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
    viewTitleBarBack = view;
    // Clicks reach onViewClicked through onSingleClick rather than directly.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title_bar_txt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_title_bar_right_txt, "field 'tv_title_bar_right_txt' and method 'onViewClicked'");
    target.tv_title_bar_right_txt = ViewFinder.castView(view, R.id.tv_title_bar_right_txt, "field 'tv_title_bar_right_txt'", TextView.class);
    viewTitleBarRightTxt = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_search_content = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_search_content, "field 'edt_search_content'"), R.id.edt_search_content, "field 'edt_search_content'", EditText.class);
    target.refresh_layout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_candidate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rcv_candidate, "field 'rcv_candidate'"), R.id.rcv_candidate, "field 'rcv_candidate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CandidateListAct target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views of a layout that is
    // being torn down.
    target.iv_title_bar_back = null;
    target.tv_title_bar_txt = null;
    target.tv_title_bar_right_txt = null;
    target.edt_search_content = null;
    target.refresh_layout = null;
    target.rcv_candidate = null;

    // Detaching the listeners drops the anonymous listeners, and with them their reference to
    // target.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewTitleBarRightTxt.setOnClickListener(null);
    viewTitleBarRightTxt = null;
  }
}
