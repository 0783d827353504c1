/*
 * Binds PrivacyServiceAct's back icon, title text and WebView from the layout. Only the back icon
 * gets a DebouncedClickListener, which forwards clicks to onViewClicked. unbind nulls the three
 * fields and detaches that listener, and it throws IllegalStateException if the binding was
 * already cleared.
 */
package com.melmevan.artexam.organ.view.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class PrivacyServiceAct_ViewBinding implements Unbinder {
  public PrivacyServiceAct target;

  public View viewTitleBarBack;

  public PrivacyServiceAct_ViewBinding(final PrivacyServiceAct target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
    target.iv_title_bar_back = ViewFinder.castView(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
    // Kept so unbind can detach the listener, which captures the activity.
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title_bar_txt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
    target.webView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.web_privacy, "field 'webView'"), R.id.web_privacy, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyServiceAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_bar_back = null;
    target.tv_title_bar_txt = null;
    target.webView = null;

    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
