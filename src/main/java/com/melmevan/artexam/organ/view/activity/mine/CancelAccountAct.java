/*
 * Shows the account-cancellation screen. The back arrow closes it, and the cancel button opens a
 * centred confirmation dialog whose text includes the phone number read from the default MMKV
 * store. initData creates the CancelAccountPresenter with this activity as its CancelAccountView.
 * The dialog's two buttons get a DialogCancelListener and a DialogConfirmListener built around
 * this activity, so those listeners decide what follows a choice.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.tencent.mmkv.MMKV;

import base.BaseActivity;
import contract.CancelAccountView;
import listener.DialogCancelListener;
import listener.DialogConfirmListener;
import app.profile.CancelAccountPresenter;
import util.AppUtils;

public class CancelAccountAct extends BaseActivity implements CancelAccountView {

    /**
     * Built on the first cancel click and reused afterwards, so the phone number in its text is
     * the one stored at that first click.
     */
    public Dialog dialog;
    public CancelAccountPresenter presenter;
    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_cancel_account)
    public TextView tv_cancel_account;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tv_title_bar_txt.setText("注销账号");
        presenter = new CancelAccountPresenter(this);
    }


    @OnClick({R.id.iv_title_bar_back, R.id.tv_cancel_account})
    public void onViewClicked(View view) {
        // Returns early when AppUtils.isFastClick() reports true, on top of the
        // DebouncedClickListener that the binding class installs.
        if (AppUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_cancel_account:
                //注销账号
                if (null == dialog) {
                    // Everything up to the end of this block runs only once, because the dialog
                    // reference survives later clicks.
                    dialog = new Dialog(activity);
                    View inflate = View.inflate(activity, R.layout.dialog_cancel_account, null);
                    dialog.setContentView(inflate);
                    dialog.setCanceledOnTouchOutside(false);
                    // Colour 0 is fully transparent, so only the inflated layout's own background
                    // shows around the content.
                    dialog.getWindow().setBackgroundDrawable((new ColorDrawable(0)));
                    TextView tv_content = inflate.findViewById(R.id.dialog_cancel_content);
                    // Read only while the dialog is built; if decodeString returns null, Java
                    // string concatenation puts the text null after the label.
                    tv_content.setText("确认注销：" + MMKV.defaultMMKV().decodeString("phoneNumber"));
                    ImageView iv_cancel = inflate.findViewById(R.id.iv_cancel);
                    ImageView iv_cancel_account = inflate.findViewById(R.id.iv_cancel_account);
                    iv_cancel.setOnClickListener(new DialogCancelListener(this));
                    iv_cancel_account.setOnClickListener(new DialogConfirmListener(this));
                }
                // The isShowing check keeps a second click from re-showing a dialog that is
                // already open.
                if (!dialog.isShowing()) {
                    dialog.show();
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    // Width is 0.8 of AppUtils.getScreenSize(this, 1), truncated by the int cast:
                    // a value of 1080 gives 864. It is applied after show() on every showing.
                    layoutParams.width = (int) (0.8 * AppUtils.getScreenSize(this, 1));
                    dialog.getWindow().setAttributes(layoutParams);

                }
                break;
            default:
        }
    }
}
