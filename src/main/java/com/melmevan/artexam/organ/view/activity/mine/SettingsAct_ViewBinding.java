/*
 * Binds SettingsAct's layout views to its public fields, wires click handling, and undoes both on
 * unbind. The constructor looks up each view under source, casts it to the field's type and
 * assigns it to the target. For the ten clickable views it also keeps the view in a field of its
 * own and sets a DebouncedClickListener whose onSingleClick forwards to target.onViewClicked.
 * unbind clears the target's fields and removes those listeners, and can succeed only once per
 * binding.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class SettingsAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  public SettingsAct target;

  /**
   * The clickable views are kept in fields like this one so that unbind can still remove their
   * listeners after the target's own fields are null.
   */
  public View viewTitleBarBack;

  public View viewChangePhone;

  public View viewChangePwd;

  public View viewCancelAccount;

  public View viewGoodWord;

  public View viewStuAgreement;

  public View viewPrivacyAgreement;

  public View viewClearCache;

  public View viewVersionUpdate;

  public View viewLogout;

  /**
   * source is the root view searched for each id, and target is the activity whose fields receive
   * the views.
   */
  public SettingsAct_ViewBinding(SettingsAct target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found, cast into the target field, saved in its own
    // field and then given a listener.
    View view;
    // Each lookup passes a description naming the field, and also the method for clickable views,
    // for ViewFinder to use.
    view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
    target.iv_title_bar_back = ViewFinder.castView(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
    viewTitleBarBack = view;
    // The listener calls target.onViewClicked, which runs AppUtils.isFastClick as well, so a tap
    // passes two debounce checks before it acts.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one expression and need no field in this
    // class.
    target.tv_title_bar_txt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.layout_change_phone, "field 'layout_change_phone' and method 'onViewClicked'");
    target.layout_change_phone = ViewFinder.castView(view, R.id.layout_change_phone, "field 'layout_change_phone'", RelativeLayout.class);
    viewChangePhone = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_phone = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.layout_change_pwd, "field 'layout_change_pwd' and method 'onViewClicked'");
    target.layout_change_pwd = ViewFinder.castView(view, R.id.layout_change_pwd, "field 'layout_change_pwd'", RelativeLayout.class);
    viewChangePwd = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_cancel_account, "field 'layout_cancel_account' and method 'onViewClicked'");
    target.layout_cancel_account = ViewFinder.castView(view, R.id.layout_cancel_account, "field 'layout_cancel_account'", RelativeLayout.class);
    viewCancelAccount = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_good_word gets the same forwarding listener as the others, although onViewClicked has
    // no case for its id.
    view = ViewFinder.findRequiredView(source, R.id.layout_good_word, "field 'layout_good_word' and method 'onViewClicked'");
    target.layout_good_word = ViewFinder.castView(view, R.id.layout_good_word, "field 'layout_good_word'", RelativeLayout.class);
    viewGoodWord = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_stu_agreement, "field 'layout_stu_agreement' and method 'onViewClicked'");
    target.layout_stu_agreement = ViewFinder.castView(view, R.id.layout_stu_agreement, "field 'layout_stu_agreement'", RelativeLayout.class);
    viewStuAgreement = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_privacy_agreement, "field 'layout_privacy_agreement' and method 'onViewClicked'");
    target.layout_privacy_agreement = ViewFinder.castView(view, R.id.layout_privacy_agreement, "field 'layout_privacy_agreement'", RelativeLayout.class);
    viewPrivacyAgreement = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_clear_cache, "field 'layout_clear_cache' and method 'onViewClicked'");
    target.layout_clear_cache = ViewFinder.castView(view, R.id.layout_clear_cache, "field 'layout_clear_cache'", RelativeLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_cache = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_cache, "field 'tv_cache'"), R.id.tv_cache, "field 'tv_cache'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.layout_version_update, "field 'layout_version_update' and method 'onViewClicked'");
    target.layout_version_update = ViewFinder.castView(view, R.id.layout_version_update, "field 'layout_version_update'", RelativeLayout.class);
    viewVersionUpdate = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Declared as a plain View in SettingsAct, so it is assigned without a cast.
    target.view_red_circle = ViewFinder.findRequiredView(source, R.id.view_red_circle, "field 'view_red_circle'");
    target.tv_version = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_logout, "field 'iv_logout' and method 'onViewClicked'");
    target.iv_logout = ViewFinder.castView(view, R.id.iv_logout, "field 'iv_logout'", ImageView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the target's fields can still be cleared after this.target is set to
    // null.
    SettingsAct target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads any of these activity fields gets null.
    target.iv_title_bar_back = null;
    target.tv_title_bar_txt = null;
    target.layout_change_phone = null;
    target.tv_phone = null;
    target.layout_change_pwd = null;
    target.layout_cancel_account = null;
    target.layout_good_word = null;
    target.layout_stu_agreement = null;
    target.layout_privacy_agreement = null;
    target.layout_clear_cache = null;
    target.tv_cache = null;
    target.layout_version_update = null;
    target.view_red_circle = null;
    target.tv_version = null;
    target.iv_logout = null;

    // Each anonymous listener holds the target from the constructor, so each one is removed from
    // its view before the saved reference is dropped, which cuts the view's link back to the
    // activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewCancelAccount.setOnClickListener(null);
    viewCancelAccount = null;
    viewGoodWord.setOnClickListener(null);
    viewGoodWord = null;
    viewStuAgreement.setOnClickListener(null);
    viewStuAgreement = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewVersionUpdate.setOnClickListener(null);
    viewVersionUpdate = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
