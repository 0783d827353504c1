/*
 * Shows an organisation's profile passed in as the Serializable extra orgInfo. initData sets the
 * title, loads the picture with Glide and copies the bean's fields into the text views, mapping
 * the type code to a label. Without the extra, every view keeps its layout content. The only
 * action is the back arrow, which finishes the activity.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.mine.OrgInfoBean;
import com.bumptech.glide.Glide;

import base.BaseActivity;
import util.AppUtils;

public class OrganInfoAct extends BaseActivity {

    @BindView(R.id.iv_organ_pic)
    public ImageView iv_organ_pic;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_contact_person)
    public TextView tv_contact_person;
    @BindView(R.id.tv_mobile)
    public TextView tv_mobile;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_code)
    public TextView tv_code;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_gradle)
    public TextView tv_gradle;
    @BindView(R.id.tv_affiliated)
    public TextView tv_affiliated;
    @BindView(R.id.tv_major)
    public TextView tv_major;
    @BindView(R.id.tv_intro)
    public TextView tv_intro;
    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    /**
     * Kept in a field after initData reads it from the starting intent.
     */
    public OrgInfoBean orgInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_organ_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tv_title_bar_txt.setText("机构信息");
        // The cast needs the extra to be an OrgInfoBean; a missing extra gives null and skips the
        // whole block.
        orgInfo = (OrgInfoBean) getIntent().getSerializableExtra("orgInfo");
        // Inside this block, Glide shows app_bg_placeholder while the picture loads, when the load
        // fails, and when getPicture() returns null.
        if (null != orgInfo) {
            //机构头像
            Glide.with(this)
                    .load(orgInfo.getPicture())
                    .error(R.drawable.app_bg_placeholder)
                    .placeholder(R.drawable.app_bg_placeholder)
                    .fallback(R.drawable.app_bg_placeholder)
                    .into(iv_organ_pic);
            tv_name.setText(orgInfo.getName());
            tv_contact_person.setText(orgInfo.getUsername());
            // The phone number also fills tv_phone further down, so the same value appears in two
            // views.
            tv_mobile.setText(orgInfo.getPhone());
            tv_address.setText(orgInfo.getAddress());
            tv_code.setText(orgInfo.getNumber());
            //类型 0:系统总部 1:认证单位 2:省份代理 3:线下机构
            switch (orgInfo.getOrgType()) {
                // getOrgType() must not be null, because switching on a null String throws
                // NullPointerException; codes other than 0 to 3 leave tv_type with its layout
                // text.
                case "0":
                    tv_type.setText("系统总部");
                    break;
                case "1":
                    tv_type.setText("认证单位");
                    break;
                case "2":
                    tv_type.setText("省份代理");
                    break;
                case "3":
                    tv_type.setText("线下机构");
                    break;
                default:
                    break;
            }
            // The level goes to the view as the bean returns it, with no mapping like the type
            // code has.
            tv_gradle.setText(orgInfo.getOrgLevel());
            tv_affiliated.setText(orgInfo.getAttachOrg());
            tv_major.setText(orgInfo.getSubject());
            tv_phone.setText(orgInfo.getPhone());
            tv_intro.setText(orgInfo.getOrgIntro());
        }
    }

    @OnClick({R.id.iv_title_bar_back})
    public void onViewClicked(View view) {
        // Returns early when AppUtils.isFastClick() reports true, in addition to the binding's
        // DebouncedClickListener.
        if (AppUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
