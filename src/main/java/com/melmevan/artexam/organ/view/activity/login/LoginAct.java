/*
 * Drives the login screen: on first run it shows a privacy dialog, it lets the user switch between
 * password and verification-code login, validates the input, and sends the login request through
 * the presenter's model. The LoginView callbacks continue the flow: onLoginSuccess stores the
 * token and requests user info, and onUserInfo either saves the profile into MMKV and opens
 * MainAct or removes the token when the account type is not accepted. All clicks go through
 * onViewClicked, which reads and changes the shared fields loginMode, agreementChecked and
 * passwordVisible. initData must run before any click, because it creates the presenter and the
 * agreement icons that the handlers use.
 */
package com.melmevan.artexam.organ.view.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import base.AppManager;
import base.BaseActivity;

import util.AppUtils;
import util.ColorUtils;
import util.CodeCountDownTimer;

import com.melmevan.artexam.organ.MyApplication;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.login.LoginBean;
import com.melmevan.artexam.organ.bean.mine.UserInfoBean;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.view.activity.MainAct;
import com.tencent.mmkv.MMKV;

import login.AgreeClickListener;
import login.RefuseClickListener;
import login.UserAgreementSpanListener;

import login.LoginModel;
import login.LoginView;

import api.ApiUrls;

import loginpresenter.PasswordLoginRequest;
import callback.UserInfoResponseCallback;

import model.CancelAccountModelImpl;

import loginpresenter.LoginPresenter;
import loginpresenter.PasswordLoginCallback;
import loginpresenter.UserInfoCallback;

import androidx.core.content.ContextCompat;

import common.ToastUtils;

/**
 * 登录页面
 */
public class LoginAct extends BaseActivity implements LoginView {
    /**
     * These are the two values loginMode is set to; the switch handler and the commit handler
     * compare against them.
     */
    private static final int MODEL_LOGIN_PWD = 1; // 密码登录
    private static final int MODEL_LOGIN_CODE = 2; // 验证码登录

    @BindView(R.id.edt_login_phone)
    public EditText edt_login_phone; // 手机号输入框
    @BindView(R.id.edt_login_password)
    public EditText edt_login_password; // 密码输入框
    @BindView(R.id.edt_login_code)
    public EditText edt_login_code; // 验证码输入框
    @BindView(R.id.tv_login_code)
    public TextView tv_login_code; // 验证码登录/密码登录
    @BindView(R.id.tv_login_forget)
    public TextView tv_login_forget; // 忘记密码
    @BindView(R.id.tv_login_commit)
    public TextView tv_login_commit; // 登录
    @BindView(R.id.tv_login_agreement)
    public TextView tv_login_agreement; // 隐私协议
    @BindView(R.id.aiv_login_eye)
    public ImageView aiv_login_eye; // 密码是否可见
    @BindView(R.id.rl_login_pass)
    public RelativeLayout rl_login_pass; // 密码登录
    @BindView(R.id.rl_login_code)
    public RelativeLayout rl_login_code; // 验证码登录
    @BindView(R.id.tv_get_login_code)
    public TextView tv_get_login_code; // 获取验证码
    @BindView(R.id.tv_login_register)
    public TextView tv_login_register; // 注册


    /**
     * Created at the end of initData. Its model is cast to CancelAccountModelImpl whenever a login
     * or user-info request is built, so it has to be that implementation.
     */
    public LoginPresenter presenter;

    public Dialog privacyDialog; // 隐私政策对话框

    /**
     * These hold the last values read from the input fields. They are refreshed from the EditTexts
     * on each commit, code request or eye toggle, not while the user types.
     */
    public String phone;
    public String password;
    public String code;
    public int loginMode = MODEL_LOGIN_PWD; //当前登录模式
    public boolean agreementChecked = false; // 用户协议是否勾选
    /**
     * True means the next eye click reveals the password. The flag is flipped after every click,
     * so it starts out true with the password hidden.
     */
    public boolean passwordVisible = true; //点击时是否切换为显示密码

    /**
     * Both icons get their bounds in initData, because setCompoundDrawables draws a drawable using
     * its own bounds.
     */
    public Drawable checkedAgreementIcon, uncheckedAgreementIcon; // 勾选图标

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press is always more than 2000 ms later and shows the hint.
     */
    public long lastBackPressTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //未勾选、勾选图片 左右上下
        checkedAgreementIcon = ContextCompat.getDrawable(MyApplication.instance, R.drawable.act_login_privary_round_checked);
        // Each icon is sized once to its minimum width and height, then reused on every agreement
        // toggle without resizing.
        checkedAgreementIcon.setBounds(0, 0, checkedAgreementIcon.getMinimumWidth(), checkedAgreementIcon.getMinimumHeight());
        uncheckedAgreementIcon = ContextCompat.getDrawable(MyApplication.instance, R.drawable.act_login_privary_round);
        uncheckedAgreementIcon.setBounds(0, 0, uncheckedAgreementIcon.getMinimumWidth(), uncheckedAgreementIcon.getMinimumHeight());

        //判断是否首次运行当前软件
        boolean isFirstRun = MMKV.defaultMMKV().decodeBool("is_first_run", true);
        // The key defaults to true, so a fresh install shows the dialog. The flag is written back
        // before the dialog is shown, so the dialog appears once even if the app is closed without
        // answering.
        if (isFirstRun) {
            MMKV.defaultMMKV().encode("is_first_run", false); //首次运行-标记为false

            //首次运行-显示隐私政策对话框
            privacyDialog = new Dialog(activity);
            @SuppressLint("InflateParams") View dialogLayout = View.inflate(activity, R.layout.dialog_privacy, null);
            privacyDialog.setContentView(dialogLayout);

            TextView tvPrivacy = dialogLayout.findViewById(R.id.privacy_text);
           //字符SpannableStringBuilder
            SpannableStringBuilder style = new SpannableStringBuilder();
            String strPrivacy = "您在使用我们的服务时，我们可能会收集和使用您的相关信息，我们希望通过本《用户协议及隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用、存储和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本《用户协议及隐私政策》，希望您仔细阅读，充分理解协议中的内容后再点击同意。";
            style.append(strPrivacy);

            //定义协议文字 彩色字体
            UserAgreementSpanListener userProtocol = new UserAgreementSpanListener(this);
            UserAgreementSpanListener privateProtocol = new UserAgreementSpanListener(this);
            // Offsets 35..46 and 110..121 cover the two 《用户协议及隐私政策》 titles in strPrivacy, brackets
            // included and end exclusive, so they must be recounted if the text changes. Each
            // range needs its own span instance, because setting the same span object again only
            // moves its single range.
            style.setSpan(userProtocol, 35, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(privateProtocol, 110, 121, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.rgb(12, 177, 255));
            ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.rgb(12, 177, 255));
            style.setSpan(blueSpan, 35, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(blueSpan1, 110, 121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what passes taps on the ClickableSpan ranges to their
            // listeners; without it the titles would only be coloured.
            tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            tvPrivacy.setText(style);

            TextView tv_refuse = dialogLayout.findViewById(R.id.tv_refuse);
            tv_refuse.setOnClickListener(new RefuseClickListener(this));

            TextView tv_agree = dialogLayout.findViewById(R.id.tv_agree);
            tv_agree.setOnClickListener(new AgreeClickListener(this));

            // The default dialog background is replaced by a transparent one, so only the layout's
            // own background is drawn.
            privacyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            privacyDialog.setCanceledOnTouchOutside(false); // 点击界面之外的区域不关闭
            privacyDialog.show();

            // 设置隐私政策对话框的宽高
            Window window = privacyDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
             // Both sizes are computed from AppUtils.getScreenSize and truncated to int. For
             // example, a returned 1920 gives a height of 960, and a returned 1080 gives a width
             // of 810. They are applied through the window attributes after show().
             double height = AppUtils.getScreenSize(this, 2) * 0.5;  // 屏幕高度的50%
             double width = AppUtils.getScreenSize(this, 1) * 0.75;
            attributes.height = (int) height;
            attributes.width = (int) width;
            window.setAttributes(attributes);
        }

        //定义SpannableStringBuilder-用户协议和隐私协议勾选页底部文字
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("我已阅读并同意《用户协议》和《隐私协议》");

        //定义协议文字 彩色字体
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openActivity(PrivacyServiceAct.class);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openActivity(PrivacyServiceAct.class);
            }
        };

        // Offsets 7..13 and 14..20 cover 《用户协议》 and 《隐私协议》 in this 20-character line, brackets
        // included. Both links open PrivacyServiceAct.
        style.setSpan(clickSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privacySpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.rgb(12, 177, 255));
        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.rgb(12, 177, 255));
        style.setSpan(blueSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(blueSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_login_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_login_agreement.setText(style);

        // The presenter is created after the views are set up. The commit, code-request and
        // callback paths all read it.
        presenter = new LoginPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is a double-press exit. A press more than 2000 ms after the recorded time only
        // shows the hint and records the time; a press within 2000 ms exits the whole app. For
        // example, presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms show the hint
        // twice. The back key never reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 再次点击退出程序
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.show("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitApp();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_login_register, R.id.tv_login_forget, R.id.tv_login_code, R.id.tv_login_commit, R.id.tv_login_agreement, R.id.aiv_login_eye, R.id.tv_get_login_code})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_forget: //忘记密码
                openActivity(ForgetAct.class);
                break;
            case R.id.tv_login_code: //切换-账号登录-验证码登录
                // The label names the mode the next tap switches to, so entering code mode shows
                // the switch-to-password text and the reverse. Only one of the two input rows is
                // visible at a time.
                if (loginMode == MODEL_LOGIN_PWD) { //切换-账号登录-验证码登录
                    tv_login_code.setText(ColorUtils.getString(R.string.str_login_switch_pwd));
                    rl_login_pass.setVisibility(View.GONE);
                    rl_login_code.setVisibility(View.VISIBLE);
                    loginMode = MODEL_LOGIN_CODE;
                } else if (loginMode == MODEL_LOGIN_CODE) { //切换-验证码登录-账号登录
                    tv_login_code.setText(ColorUtils.getString(R.string.str_login_switch_code));
                    rl_login_pass.setVisibility(View.VISIBLE);
                    rl_login_code.setVisibility(View.GONE);
                    loginMode = MODEL_LOGIN_PWD;
                }
                break;
            case R.id.tv_login_commit: { //登录提交
                // Checks run in order: the phone, then the credential for the current mode, then
                // the agreement box. The first failure sets toastMsg, the later checks are
                // skipped, and that message is shown once at the end.
                String toastMsg = null;
                phone = edt_login_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) { //手机号为空
                    toastMsg = ColorUtils.getString(R.string.str_login_phone_hint);
                } else {
                    if (loginMode == MODEL_LOGIN_PWD) { //密码登录模式，验证密码
                        password = edt_login_password.getText().toString();
                        if (TextUtils.isEmpty(password)) {
                            toastMsg = ColorUtils.getString(R.string.str_login_pwd_hind);
                        }
                    } else if (loginMode == MODEL_LOGIN_CODE) { //验证码登录模式，验证验证码
                        code = edt_login_code.getText().toString();
                        if (TextUtils.isEmpty(code)) {
                            toastMsg = ColorUtils.getString(R.string.str_login_code_hind);
                        }
                    }
                    //手机号、密码/验证码校验结束，进行下一步
                    if (toastMsg == null) { //表示手机号、密码/验证码校验通过
                        if (!agreementChecked) { // 检查协议是否勾选
                            toastMsg = "请勾选阅读《用户协议》和《隐私协议》";
                        } else {
                            //发起登录请求
                            if (loginMode == MODEL_LOGIN_PWD) { //密码登录
                                // The model is cast to CancelAccountModelImpl and paired with a
                                // PasswordLoginCallback that wraps the presenter. The response is
                                // parsed as LoginBean.
                                LoginModel loginModel = presenter.model;
                                PasswordLoginCallback callback = new PasswordLoginCallback(presenter);
                                CancelAccountModelImpl model = (CancelAccountModelImpl) loginModel;
                                PasswordLoginRequest request = new PasswordLoginRequest(model, callback);
                                RequestParams params = RequestParams.of("username", phone, "password", password);
                                ToastUtils.post(ApiUrls.PASSWORD_LOGIN, params, request, LoginBean.class);
                            } else if (loginMode == MODEL_LOGIN_CODE) { // 验证码登录
                                // Code login builds the same request and callback pair. Only the
                                // second parameter (code instead of password) and the endpoint
                                // differ.
                                LoginModel loginModel = presenter.model;
                                PasswordLoginCallback callback = new PasswordLoginCallback(presenter);
                                CancelAccountModelImpl model = (CancelAccountModelImpl) loginModel;
                                PasswordLoginRequest request = new PasswordLoginRequest(model, callback);
                                RequestParams params = RequestParams.of("username", phone, "code", code);
                                ToastUtils.post(ApiUrls.CODE_LOGIN, params, request, LoginBean.class);
                            }
                        }
                    }
                }
                if (toastMsg != null) {
                    ToastUtils.show(toastMsg);
                }
            }
            break;
            case R.id.tv_login_agreement: //用户协议
                // Flips the flag and swaps the leading icon. The commit handler reads
                // agreementChecked before it sends any request.
                if (agreementChecked) {
                    agreementChecked = false;
                    tv_login_agreement.setCompoundDrawables(uncheckedAgreementIcon, null, null, null);
                } else {
                    agreementChecked = true;
                    tv_login_agreement.setCompoundDrawables(checkedAgreementIcon, null, null, null);
                }

                break;
            case R.id.aiv_login_eye: //密码是否可见
                if (passwordVisible) {
                    // Revealing uses the visible-password variation. Hiding restores the text
                    // class with the password variation, so the characters are masked again.
                    edt_login_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    aiv_login_eye.setImageResource(R.drawable.icon_login_eye_on);
                } else {
                    edt_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    aiv_login_eye.setImageResource(R.drawable.icon_login_eye_off);
                }
                // A change of input type can move the cursor, so it is put back at the end of the
                // current text. This step is skipped when the field is empty.
                password = edt_login_password.getText().toString();
                if (!TextUtils.isEmpty(password)) {
                    edt_login_password.setSelection(password.length());
                }
                passwordVisible = !passwordVisible;
                break;
            case R.id.tv_get_login_code: // 获取登录验证码
                phone = edt_login_phone.getText().toString();
                // A code is requested only when the phone field is non-empty. No format check is
                // made here.
                if (!TextUtils.isEmpty(phone)) {
                    presenter.sendCode(phone);
                } else {
                    ToastUtils.show(ColorUtils.getString(R.string.str_login_phone_hint));
                }
                break;
        }
    }


    @Override
    public void onFailure(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onResetSuccess(CommonBean responseBody) {
    }

    @Override
    public void onCodeSent(CommonBean baseBean) {
        ToastUtils.show("发送成功"); //验证码发送成功
        // Each successful send starts a new CodeCountDownTimer on the get-code button.
        CodeCountDownTimer countDownTimer = new CodeCountDownTimer(tv_get_login_code);
        countDownTimer.start();
    }

    @Override
    public void onLoginSuccess(LoginBean user) {
        // An empty or null token ends the flow silently: nothing is stored and no message is
        // shown. Otherwise the token is saved before the parameterless user-info GET, whose result
        // is parsed as UserInfoBean.
        if (!TextUtils.isEmpty(user.getToken())) {
            //请求成功后将token存储到本地
            MMKV.defaultMMKV().encode("token", user.getToken());
            //请求用户的用户信息
            LoginModel loginModel = presenter.model;
            UserInfoCallback callback = new UserInfoCallback(presenter);
            CancelAccountModelImpl model = (CancelAccountModelImpl) loginModel;
            UserInfoResponseCallback request = new UserInfoResponseCallback(model, callback);
            ToastUtils.get(ApiUrls.USER_INFO_URL, null, request, UserInfoBean.class);
        }
    }

    @Override
    public void onUserInfo(UserInfoBean userInfo) {
        String userType = userInfo.getUserType();
        // Only organization and teacher account types continue. refId is saved under both refId
        // and teaId, and is_login is set before MainAct opens and this screen finishes. Any other
        // type removes the token stored by onLoginSuccess and shows an error.
        if ("BizOrganization".equals(userType) || "SysTeacher".equals(userType)) { //机构成员
            // 存储用户信息
            MMKV.defaultMMKV().encode("userId", userInfo.getUserId());
            MMKV.defaultMMKV().encode("refId", userInfo.getRefId());
            MMKV.defaultMMKV().encode("teaId", userInfo.getRefId());
            MMKV.defaultMMKV().encode("teaName", userInfo.getNickName());
            MMKV.defaultMMKV().encode("phoneNumber", userInfo.getPhoneNumber());
            MMKV.defaultMMKV().encode("user_type", userInfo.getUserType());
            MMKV.defaultMMKV().encode("orgId", userInfo.getOrgId());
            // 标记登录
            MMKV.defaultMMKV().encode("is_login", true);
            // 跳转主界面
            openActivity(MainAct.class);
            finish();
        } else {
            MMKV.defaultMMKV().remove("token");
            ToastUtils.show("登录账号身份错误");
        }
    }
}
