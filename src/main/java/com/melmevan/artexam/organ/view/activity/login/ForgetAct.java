/*
 * Resets a forgotten password in two steps. A get-code tap sends the typed phone number to the
 * presenter's sendCode. A submit tap posts phone, code and new password to
 * ApiUrls.FORGET_PASSWORD. onViewClicked checks the fields in order and toasts the hint for the
 * first empty one instead of sending. Successful responses arrive through the LoginView callbacks:
 * onCodeSent starts a countdown on the get-code button and onResetSuccess closes the screen. The
 * login, user-info and failure callbacks do nothing here.
 */
package com.melmevan.artexam.organ.view.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.login.LoginBean;
import com.melmevan.artexam.organ.bean.mine.UserInfoBean;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;

import model.CancelAccountModelImpl;
import api.ApiUrls;
import base.BaseActivity;
import common.ToastUtils;
import login.LoginModel;
import login.LoginView;
import loginpresenter.ForgetPresenterCallback;
import loginpresenter.LoginPresenter;
import app.exam.listener.CommonBeanForwarderD;
import util.ColorUtils;
import util.CodeCountDownTimer;

public class ForgetAct extends BaseActivity implements LoginView {
   @BindView(R.id.act_forget_back_login)
   public TextView act_forget_back_login;
   @BindView(R.id.act_forget_code_pass_get)
   public TextView act_forget_code_pass_get;
   @BindView(R.id.act_forget_code_submit)
   public TextView act_forget_code_submit;
   @BindView(R.id.edt_code)
   public EditText edt_code;
   @BindView(R.id.edt_password)
   public EditText edt_password;
   @BindView(R.id.edt_phone)
   public EditText edt_phone;
   /**
    * Created in initData, so both buttons that call into it rely on initData having run first.
    */
   public LoginPresenter presenter;
   /**
    * Copies of the typed text taken at click time; submit overwrites all three, while get-code
    * overwrites only phone.
    */
   public String code;
   public String password;
   public String phone;

   @Override
   public int getLayoutId() {
      return R.layout.activity_forget;
   }

   @Override
   public void initData() {
      this.presenter = new LoginPresenter(this);
   }

   @Override
   public void initView() {
   }

   @Override
   public void onCodeSent(CommonBean bean) {
      ToastUtils.showToast("发送成功");
      (new CodeCountDownTimer(this.act_forget_code_pass_get)).start();
   }

   @Override
   public void onFailure(String message) {
   }

   @Override
   public void onLoginSuccess(LoginBean bean) {
   }

   @Override
   public void onResetSuccess(CommonBean bean) {
      ToastUtils.showToast("修改成功");
      this.finish();
   }

   @Override
   public void onUserInfo(UserInfoBean bean) {
   }

   @OnClick({R.id.act_forget_back_login, R.id.act_forget_code_pass_get, R.id.act_forget_code_submit})
   public void onViewClicked(View view) {
      String message;
      switch(view.getId()) {
         case R.id.act_forget_back_login:
            this.finish();
            return;
         case R.id.act_forget_code_pass_get:
            // phone is updated even when empty, so after a get-code tap it holds the latest typed
            // value.
            String phoneText = this.edt_phone.getText().toString();
            this.phone = phoneText;
            if (TextUtils.isEmpty(phoneText)) {
               message = ColorUtils.getString(R.string.str_login_phone_hint);
            } else {
               this.presenter.sendCode(this.phone);
               return;
            }
            break;
         case R.id.act_forget_code_submit: {
            this.phone = this.edt_phone.getText().toString();
            if (TextUtils.isEmpty(this.phone)) {
               message = ColorUtils.getString(R.string.str_login_phone_hint);
               break;
            }

            // Example: phone filled, code empty and password filled gives str_login_code_hind; the
            // password is not even read in that case.
            int hintRes;
            this.code = this.edt_code.getText().toString();
            if (TextUtils.isEmpty(this.code)) {
               hintRes = R.string.str_login_code_hind;
            } else {
               this.password = this.edt_password.getText().toString();
               if (!TextUtils.isEmpty(this.password)) {
                  LoginPresenter presenter = this.presenter;
                  LoginModel model = presenter.model;
                  ForgetPresenterCallback callback = new ForgetPresenterCallback(presenter);
                  CancelAccountModelImpl modelImpl = (CancelAccountModelImpl) model;
                  CommonBeanForwarderD forwarding = new CommonBeanForwarderD(modelImpl, callback);
                  // The phone number is sent under the key username.
                  RequestParams params = RequestParams.of("username", this.phone, "code", this.code);
                  params.put("password", this.password);
                  // The result goes through the forwarder to ForgetPresenterCallback. This
                  // path returns without a toast.
                  ToastUtils.postParams(ApiUrls.FORGET_PASSWORD, params, forwarding, CommonBean.class);
                  return;
               }

               hintRes = R.string.str_login_pwd_hind;
            }

            message = ColorUtils.getString(hintRes);
            break;
         }
         default:
            return;
      }

      // Every validation failure from either button arrives here with its hint; the success paths
      // and the back button return before it.
      ToastUtils.showToast(message);
   }
}
