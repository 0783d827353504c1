/*
 * Attaches ForgetAct's layout to its three buttons and three input fields, routing taps on the
 * buttons (get code, back to login, submit) to target.onViewClicked. The three clickable views are
 * kept in fields so unbind() can remove their listeners. unbind() then nulls them and the
 * activity's six fields, and throws if called a second time.
 */
package com.melmevan.artexam.organ.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ForgetAct_ViewBinding implements Unbinder {
   public ForgetAct target;
   public View codeGetView;
   public View backLoginView;
   public View submitView;

   /**
    * target is final because the anonymous listeners capture it; each listener forwards to
    * onViewClicked, which switches on the view id.
    */
   public ForgetAct_ViewBinding(final ForgetAct target, View source) {
      this.target = target;
      // Each button lookup's description names both the field and onViewClicked, since the view is
      // needed for both.
      View view = ViewFinder.findRequiredView(source, R.id.act_forget_code_pass_get, "field 'act_forget_code_pass_get' and method 'onViewClicked'");
      target.act_forget_code_pass_get = ViewFinder.findRequiredViewAsType(view, R.id.act_forget_code_pass_get, "field 'act_forget_code_pass_get'", TextView.class);
      this.codeGetView = view;
      view.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onSingleClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = ViewFinder.findRequiredView(source, R.id.act_forget_back_login, "field 'act_forget_back_login' and method 'onViewClicked'");
      target.act_forget_back_login = ViewFinder.findRequiredViewAsType(view, R.id.act_forget_back_login, "field 'act_forget_back_login'", TextView.class);
      this.backLoginView = view;
      view.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onSingleClick(View v) {
            target.onViewClicked(v);
         }
      });
      // The three EditTexts take no listeners; ForgetAct reads their text only when a button is
      // tapped.
      target.edt_phone = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'"), R.id.edt_phone, "field 'edt_phone'", EditText.class);
      target.edt_code = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.edt_code, "field 'edt_code'"), R.id.edt_code, "field 'edt_code'", EditText.class);
      target.edt_password = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.edt_password, "field 'edt_password'"), R.id.edt_password, "field 'edt_password'", EditText.class);
      view = ViewFinder.findRequiredView(source, R.id.act_forget_code_submit, "field 'act_forget_code_submit' and method 'onViewClicked'");
      target.act_forget_code_submit = ViewFinder.findRequiredViewAsType(view, R.id.act_forget_code_submit, "field 'act_forget_code_submit'", TextView.class);
      this.submitView = view;
      view.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onSingleClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @Override
   public void unbind() {
      ForgetAct target = this.target;
      // Calling unbind() twice throws here instead of failing on the already-nulled view fields
      // below.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.act_forget_code_pass_get = null;
         target.act_forget_back_login = null;
         target.edt_phone = null;
         target.edt_code = null;
         target.edt_password = null;
         target.act_forget_code_submit = null;
         // Listeners are removed through the views saved in this binding, because the activity's
         // own fields were just nulled.
         this.codeGetView.setOnClickListener(null);
         this.codeGetView = null;
         this.backLoginView.setOnClickListener(null);
         this.backLoginView = null;
         this.submitView.setOnClickListener(null);
         this.submitView = null;
      }
   }
}
