/*
 * Lets the user change the password. On submit it reads the three fields, checks them in order and
 * shows the first failure as a toast. When every check passes, it sends a PUT with newPassword and
 * oldPassword to ApiUrls.MODIFY_PWD_URL. The ModifyPwdPresenter created in initData supplies the
 * model and is wrapped in a ModifyPwdCallback, and both feed the ModifyPwdForwarder that receives
 * the parsed reply.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import model.CancelAccountModelImpl;

import app.profile.ModifyPwdCallback;
import app.profile.ModifyPwdPresenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.client.OkHttpClientUtils;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.request.CommonRequest;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.okhttp.response.CommonJsonCallback;

import api.ApiUrls;
import contract.ModifyPwdModel;
import contract.ModifyPwdView;
import app.exam.listener.ModifyPwdForwarder;
import common.ToastUtils;

public class ModifyPwdAct extends BaseActivity implements ModifyPwdView {

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.edt_now_pwd)
    public EditText edt_now_pwd;
    @BindView(R.id.edt_new_pwd)
    public EditText edt_new_pwd;
    @BindView(R.id.edt_confirm_pwd)
    public EditText edt_confirm_pwd;
    @BindView(R.id.iv_submit)
    public ImageView iv_submit;

    /**
     * Filled during submit; newPwd and confirmPwd are reread only when the checks before them
     * pass, so after an early failure they still hold the previous attempt's text.
     */
    public String oldPwd = "";
    public String newPwd = "";
    public String confirmPwd = "";

    public ModifyPwdPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tv_title_bar_txt.setText("修改密码");
        presenter = new ModifyPwdPresenter(this);
    }

    @OnClick({R.id.iv_title_bar_back, R.id.iv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.iv_submit:
                // An empty tip after the chain means the request was sent, and no toast is shown.
                String tip = "";
                oldPwd = edt_now_pwd.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    tip = "请输入当前密码";
                } else if (TextUtils.isEmpty(newPwd = edt_new_pwd.getText().toString())) {
                    tip = "请输入新的密码";
                } else if (!(!TextUtils.isEmpty(newPwd)
                        && newPwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$"))) {
                    tip = "请输入8-16位数字和字母的组合";
                } else if (TextUtils.isEmpty(confirmPwd = edt_confirm_pwd.getText().toString())) {
                    tip = "请输入确认密码";
                } else if (!newPwd.equals(confirmPwd)) {
                    tip = "新密码与确认密码不一致";
                } else {
                    //修改密码
                    ModifyPwdModel model = presenter.model;
                    ModifyPwdCallback callback = new ModifyPwdCallback(presenter);
                    // The cast needs presenter.model to be a CancelAccountModelImpl at run time;
                    // otherwise a ClassCastException ends the click before any request goes out.
                    CancelAccountModelImpl modelImpl = (CancelAccountModelImpl) model;
                    ModifyPwdForwarder listener = new ModifyPwdForwarder(modelImpl, callback);
                    // Both values are sent exactly as read from the fields, with no trimming; the
                    // new one has already passed the regex.
                    RequestParams params = RequestParams.of("newPassword", newPwd, "oldPassword", oldPwd);
                    String url = ApiUrls.MODIFY_PWD_URL;
                    // The reply goes to the forwarder, with CommonBean as the declared
                    // response type.
                    OkHttpClientUtils.getInstance()
                            .sendRequest(CommonRequest.createPutRequest(url, params),
                            new CommonJsonCallback(new DisposeDataHandle(listener, CommonBean.class)));
                }
                if (!tip.isEmpty()) {
                    ToastUtils.show(tip);
                }
                break;
            default:
                break;
        }
    }
}
