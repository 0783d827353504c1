/*
 * Binds LoginAct's views from the inflated layout and sends their clicks to
 * LoginAct.onViewClicked. The constructor looks up each required view and casts it into the
 * matching public field on the target. For the seven clickable views it also installs a
 * DebouncedClickListener whose onSingleClick calls onViewClicked, and it keeps those views in its
 * own fields. unbind reverses this: it nulls the target's view fields, removes the listeners from
 * the saved views and clears them, and a binding can be unbound once.
 */
package com.melmevan.artexam.organ.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class LoginAct_ViewBinding implements Unbinder {
  public LoginAct target;

  /**
   * These views are kept so unbind can still reach them and detach their listeners after the
   * target's fields have been set to null.
   */
  public View viewLoginRegister;

  public View viewLoginEye;

  public View viewLoginCommit;

  public View viewLoginForget;

  public View viewLoginCode;

  public View viewLoginAgreement;

  public View viewGetLoginCode;

  /**
   * Each lookup passes a description that names the field and, for clickable views, the handler
   * method. Each cast is checked against the field's widget type.
   */
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.tv_login_register, "field 'tv_login_register' and method 'onViewClicked'");
    target.tv_login_register = ViewFinder.castView(view, R.id.tv_login_register, "field 'tv_login_register'", TextView.class);
    viewLoginRegister = view;
    // Clicks reach onViewClicked only through onSingleClick. All seven listeners forward to the
    // same handler, which switches on the view id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three input fields and, further down, the two row layouts are only assigned to the
    // target; they get no listener.
    target.edt_login_phone = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_login_phone, "field 'edt_login_phone'"), R.id.edt_login_phone, "field 'edt_login_phone'", EditText.class);
    target.edt_login_password = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_login_password, "field 'edt_login_password'"), R.id.edt_login_password, "field 'edt_login_password'", EditText.class);
    target.edt_login_code = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_login_code, "field 'edt_login_code'"), R.id.edt_login_code, "field 'edt_login_code'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.aiv_login_eye, "field 'aiv_login_eye' and method 'onViewClicked'");
    target.aiv_login_eye = ViewFinder.castView(view, R.id.aiv_login_eye, "field 'aiv_login_eye'", ImageView.class);
    viewLoginEye = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_login_commit, "field 'tv_login_commit' and method 'onViewClicked'");
    target.tv_login_commit = ViewFinder.castView(view, R.id.tv_login_commit, "field 'tv_login_commit'", TextView.class);
    viewLoginCommit = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_login_forget, "field 'tv_login_forget' and method 'onViewClicked'");
    target.tv_login_forget = ViewFinder.castView(view, R.id.tv_login_forget, "field 'tv_login_forget'", TextView.class);
    viewLoginForget = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_login_code, "field 'tv_login_code' and method 'onViewClicked'");
    target.tv_login_code = ViewFinder.castView(view, R.id.tv_login_code, "field 'tv_login_code'", TextView.class);
    viewLoginCode = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_login_agreement, "field 'tv_login_agreement' and method 'onViewClicked'");
    target.tv_login_agreement = ViewFinder.castView(view, R.id.tv_login_agreement, "field 'tv_login_agreement'", TextView.class);
    viewLoginAgreement = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_login_pass = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rl_login_pass, "field 'rl_login_pass'"), R.id.rl_login_pass, "field 'rl_login_pass'", RelativeLayout.class);
    target.rl_login_code = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rl_login_code, "field 'rl_login_code'"), R.id.rl_login_code, "field 'rl_login_code'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_get_login_code, "field 'tv_get_login_code' and method 'onViewClicked'");
    target.tv_get_login_code = ViewFinder.castView(view, R.id.tv_get_login_code, "field 'tv_get_login_code'", TextView.class);
    viewGetLoginCode = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is read, checked for null and then cleared, so a second call throws
   * IllegalStateException instead of touching views that are already cleared.
   */
  @Override
  public void unbind() {
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_register = null;
    target.edt_login_phone = null;
    target.edt_login_password = null;
    target.edt_login_code = null;
    target.aiv_login_eye = null;
    target.tv_login_commit = null;
    target.tv_login_forget = null;
    target.tv_login_code = null;
    target.tv_login_agreement = null;
    target.rl_login_pass = null;
    target.rl_login_code = null;
    target.tv_get_login_code = null;

    // The listeners are removed because each anonymous listener captures the activity; the views
    // would otherwise keep a reference to it.
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
    viewLoginEye.setOnClickListener(null);
    viewLoginEye = null;
    viewLoginCommit.setOnClickListener(null);
    viewLoginCommit = null;
    viewLoginForget.setOnClickListener(null);
    viewLoginForget = null;
    viewLoginCode.setOnClickListener(null);
    viewLoginCode = null;
    viewLoginAgreement.setOnClickListener(null);
    viewLoginAgreement = null;
    viewGetLoginCode.setOnClickListener(null);
    viewGetLoginCode = null;
  }
}
