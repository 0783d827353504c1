/*
 * Screen whose back arrow finishes the activity; onViewClicked is registered for both the back
 * arrow and the submit button, and only the back arrow has a case of its own.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;

import base.BaseActivity;

public class ModifyPhoneAct extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_bar_back, R.id.iv_submit})
    public void onViewClicked(View view) {
        // There is no isFastClick check here; clicks arrive already filtered by the binding's
        // DebouncedClickListener.
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
