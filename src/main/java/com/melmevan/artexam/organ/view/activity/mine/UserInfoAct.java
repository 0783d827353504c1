/*
 * Profile screen for the logged-in user, filled in initData from values in the default MMKV store
 * and from a serialized bean passed in the launching intent. The stored user_type picks one of two
 * layouts. BizOrganization shows the org photo, ID card, org type and parent org, and hides the
 * teacher rows. SysTeacher shows the teacher photo, level, subject, gender, ID number, profile and
 * birth date, and hides the org rows. The finish icon sends the org id and the picture field as a
 * PUT request through the presenter's model; only the BizOrganization branch creates that
 * presenter.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.mine.OrgInfoBean;
import com.melmevan.artexam.organ.bean.mine.TeacherInfoBean;
import com.melmevan.artexam.organ.okhttp.client.OkHttpClientUtils;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.request.CommonRequest;
import com.melmevan.artexam.organ.okhttp.response.CommonJsonCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;
import base.BaseActivity;
import app.exam.listener.CommonBeanForwarderX;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import app.profile.UserInfoCallback;
import app.profile.UserInfoPresenter;
import common.ToastUtils;
import contract.UserInfoModel;
import contract.UserInfoView;
import util.AppUtils;
import util.ColorUtils;

/**
 * 描述：用户信息
 */
public class UserInfoAct extends BaseActivity implements UserInfoView {

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    public TextView tv_user_phone;
    @BindView(R.id.tv_card_title)
    public TextView tv_card_title;
    @BindView(R.id.tv_user_card)
    public TextView tv_user_card;
    @BindView(R.id.iv_info_man)
    public ImageView iv_info_man;
    @BindView(R.id.iv_info_women)
    public ImageView iv_info_women;
    @BindView(R.id.layout_teacher_invigilator_major)
    public RelativeLayout layout_teacher_invigilator_major;
    @BindView(R.id.layout_teacher_level)
    public RelativeLayout layout_teacher_level;
    @BindView(R.id.layout_teacher_personal_profile)
    public RelativeLayout layout_teacher_personal_profile;
    @BindView(R.id.layout_teacher_gender)
    public RelativeLayout layout_teacher_gender;
    @BindView(R.id.layout_teacher_birthday)
    public RelativeLayout layout_teacher_birthday;
    @BindView(R.id.tv_user_account_role)
    public TextView tv_user_account_role;
    @BindView(R.id.tv_user_role_type)
    public TextView tv_user_role_type;
    @BindView(R.id.tv_user_affiliated)
    public TextView tv_user_affiliated;
    @BindView(R.id.tv_teacher_invigilator_major)
    public TextView tv_teacher_invigilator_major;
    @BindView(R.id.tv_teacher_level)
    public TextView tv_teacher_level;
    @BindView(R.id.tv_teacher_personal_profile)
    public TextView tv_teacher_personal_profile;
    @BindView(R.id.tv_teacher_birthday)
    public TextView tv_teacher_birthday;
    @BindView(R.id.iv_user_head)
    public ImageView iv_user_head;
    @BindView(R.id.layout_user_head)
    public RelativeLayout layout_user_head;
    @BindView(R.id.layout_user_role_type)
    public RelativeLayout layout_user_role_type;
    @BindView(R.id.layout_user_account_role)
    public RelativeLayout layout_user_account_role;
    @BindView(R.id.layout_user_affiliated)
    public RelativeLayout layout_user_affiliated;
    @BindView(R.id.iv_user_info_finish)
    public ImageView iv_user_info_finish;
    /**
     * Read from the intent extra orgInfo; when it is null, initData only sets which rows are
     * visible.
     */
    public OrgInfoBean orgInfo;
    /**
     * Read from the intent extra teacherInfo, and only for SysTeacher users.
     */
    public TeacherInfoBean teacherInfo;
    /**
     * Created only in the BizOrganization branch of initData.
     */
    public UserInfoPresenter presenter;
    /**
     * Picture value sent on save; while it is empty, the save tap shows a toast and sends nothing.
     */
    public String picture = "";

    @Override
    public void initView() {

    }

    /**
     * 保存修改的信息
     */
    @OnClick({R.id.iv_title_bar_back, R.id.iv_user_info_finish})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped before any case runs.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                this.finish();
                break;
            case R.id.iv_user_info_finish:
                // An empty picture means there is nothing to save, so no request is built.
                if (TextUtils.isEmpty(picture)) {
                    ToastUtils.show("请修改机构信息");
                    return;
                }
                RequestParams registerParams = new RequestParams();
                // The org id comes from MMKV under orgId, not from orgInfo.
                String orgId = MMKV.defaultMMKV().decodeString("orgId");
                registerParams.params.put("id", orgId);
                registerParams.params.put("picture", picture);
                RequestParams jsonParams = new RequestParams();
                // The inner params holding id and picture are converted to JSON text first, and
                // that text becomes the value of registerOrg in the outer params, which are then
                // converted to form the PUT body.
                jsonParams.params.put("registerOrg", registerParams.toJson());
                UserInfoPresenter userInfoPresenter = this.presenter;
                String json = jsonParams.toJson();
                UserInfoModel model = userInfoPresenter.model;
                UserInfoCallback callback = new UserInfoCallback(userInfoPresenter);
                // The cast assumes the presenter's model is an ApiUrls; any other UserInfoModel
                // throws ClassCastException.
                ApiUrls apiModel = (ApiUrls) model;
                CommonBeanForwarderX listener = new CommonBeanForwarderX(apiModel, callback);
                // The response passes through CommonJsonCallback and a DisposeDataHandle typed to
                // CommonBean into CommonBeanForwarderX, which holds the model and the presenter's
                // UserInfoCallback.
                OkHttpClientUtils.getInstance()
                        .sendRequest(CommonRequest.createPutRequest(ApiUrls.UPDATE_ORG_INFO_URL, json),
                                new CommonJsonCallback(new DisposeDataHandle(listener, CommonBean.class)));
                break;
        }
    }

    @Override
    public void initData() {
        tv_title_bar_txt.setText("用户信息");
        // The nickname and phone number are shown for every user type.
        tv_user_name.setText(MMKV.defaultMMKV().decodeString("nick_name"));
        tv_user_phone.setText(MMKV.defaultMMKV().decodeString("phoneNumber"));
        String userType = MMKV.defaultMMKV().decodeString("user_type");
        // Only BizOrganization and SysTeacher are handled; any other user_type leaves every row's
        // visibility as the layout sets it.
        if ("BizOrganization".equals(userType)) {
            //机构端
            tv_card_title.setText(ColorUtils.getString(R.string.str_user_info_card));
            // The account role row shows the raw stored user_type, which in this branch is
            // BizOrganization.
            tv_user_account_role.setText(MMKV.defaultMMKV().decodeString("user_type"));
            presenter = new UserInfoPresenter(this);
            // getSerializableExtra returns null when the intent carries no orgInfo extra.
            orgInfo = (OrgInfoBean) getIntent().getSerializableExtra("orgInfo");
            if (orgInfo != null) {
                // The same default avatar is shown while loading, on failure and when the picture
                // is null, and CircleCrop draws the image as a circle.
                Glide.with(UserInfoAct.this)
                        .load(orgInfo.getPicture())
                        .error(R.drawable.pic_default_avatar)// 设置错误图片
                        .placeholder(R.drawable.pic_default_avatar)// 设置占位图片
                        .fallback(R.drawable.pic_default_avatar)// 设置空白图片
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形
                        .into(iv_user_head);
                tv_user_card.setText(orgInfo.getIdCard());
                // orgType is a string code; any value other than "0" to "3" leaves the role type
                // label with its layout text.
                switch (orgInfo.getOrgType()) {
                    case "0":
                        tv_user_role_type.setText("系统总部");
                        break;
                    case "1":
                        tv_user_role_type.setText("认证单位");
                        break;
                    case "2":
                        tv_user_role_type.setText("省份代理");
                        break;
                    case "3":
                        tv_user_role_type.setText("线下机构");
                        break;
                }
                tv_user_affiliated.setText(orgInfo.getAttachOrg());
            }
            // Teacher rows are hidden and org rows shown, the reverse of the SysTeacher branch,
            // whether or not orgInfo was passed.
            layout_teacher_level.setVisibility(View.GONE);
            layout_teacher_invigilator_major.setVisibility(View.GONE);
            layout_teacher_gender.setVisibility(View.GONE);
            layout_teacher_personal_profile.setVisibility(View.GONE);
            layout_teacher_birthday.setVisibility(View.GONE);

            layout_user_role_type.setVisibility(View.VISIBLE);
            layout_user_account_role.setVisibility(View.VISIBLE);
            layout_user_affiliated.setVisibility(View.VISIBLE);

        } else if ("SysTeacher".equals(userType)) {
            tv_card_title.setText(ColorUtils.getString(R.string.str_teacher_id_number));

            teacherInfo = (TeacherInfoBean) getIntent().getSerializableExtra("teacherInfo");
            if (teacherInfo != null) {
                Glide.with(UserInfoAct.this)
                        .load(teacherInfo.getPhoto())
                        .error(R.drawable.icon_teacher_default)// 设置错误图片
                        .placeholder(R.drawable.icon_teacher_default)// 设置占位图片
                        .fallback(R.drawable.icon_teacher_default)// 设置空白图片
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形
                        .into(iv_user_head);
                // Each teacher field is written only when it is non-empty, so an empty value keeps
                // the label's layout text.
                if (!TextUtils.isEmpty(teacherInfo.getLevel())) {
                    tv_teacher_level.setText(teacherInfo.getLevel());
                }
                if (!TextUtils.isEmpty(teacherInfo.getSubject())) {
                    tv_teacher_invigilator_major.setText(teacherInfo.getSubject());
                }
                // Gender 1 highlights the male icon and 2 the female icon; any other value leaves
                // both icons as the layout sets them.
                if (teacherInfo.getGender() == 1) {
                    iv_info_man.setImageResource(R.drawable.sex_set_man_on);
                    iv_info_women.setImageResource(R.drawable.sex_set_women);
                } else if (teacherInfo.getGender() == 2) {
                    iv_info_man.setImageResource(R.drawable.sex_set_man);
                    iv_info_women.setImageResource(R.drawable.sex_set_women_on);
                }
                if (!TextUtils.isEmpty(teacherInfo.getCardNumber())) {
                    tv_user_card.setText(teacherInfo.getCardNumber());
                }
                if (!TextUtils.isEmpty(teacherInfo.getProfile())) {
                    tv_teacher_personal_profile.setText(teacherInfo.getProfile());
                }
                if (!TextUtils.isEmpty(teacherInfo.getBirthDate())) {
                    tv_teacher_birthday.setText(teacherInfo.getBirthDate());
                }
            }
            // Teacher rows are shown and org rows hidden, whether or not teacherInfo was passed.
            layout_teacher_level.setVisibility(View.VISIBLE);
            layout_teacher_invigilator_major.setVisibility(View.VISIBLE);
            layout_teacher_gender.setVisibility(View.VISIBLE);
            layout_teacher_personal_profile.setVisibility(View.VISIBLE);
            layout_teacher_birthday.setVisibility(View.VISIBLE);

            layout_user_role_type.setVisibility(View.GONE);
            layout_user_account_role.setVisibility(View.GONE);
            layout_user_affiliated.setVisibility(View.GONE);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }


}
