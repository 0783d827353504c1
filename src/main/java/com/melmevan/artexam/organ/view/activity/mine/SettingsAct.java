/*
 * Settings screen that shows the stored phone number, cache size and app version, and routes each
 * tap to a sub-screen, cache clearing, logout or an update check. initData fills the labels,
 * creates the UpdateChecker and runs a first check with waitingUpdate false. A tap on the update
 * row sets waitingUpdate true and checks again. startDownload is a static helper that reads the
 * activity's updateBean and popupView, asks for install permission when needed, and otherwise
 * starts UpdateDownloadService. The isDownLoading flag in the default MMKV store is set when a
 * download starts, and while it is true a tap on the update row checks nothing.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.main.UpdateBean;
import com.melmevan.artexam.organ.view.activity.login.PrivacyServiceAct;
import com.melmevan.artexam.organ.view.service.UpdateDownloadService;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;
import base.BaseActivity;
import contract.RequestClient;
import contract.SettingsView;
import listener.PermissionDeniedListener;
import util.CoreRequestContext;
import permission.PermissionRequest;
import permission.PermissionUtils;
import app.exam.listener.LogoutForwarder;
import settings.LogoutListener;
import settings.UpdateChecker;
import common.ToastUtils;
import util.AppUtils;

/**
 * 描述：设置
 */
public class SettingsAct extends BaseActivity implements SettingsView {

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.layout_change_phone)
    public RelativeLayout layout_change_phone;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.layout_change_pwd)
    public RelativeLayout layout_change_pwd;
    @BindView(R.id.layout_cancel_account)
    public RelativeLayout layout_cancel_account;
    @BindView(R.id.layout_good_word)
    public RelativeLayout layout_good_word;
    @BindView(R.id.layout_stu_agreement)
    public RelativeLayout layout_stu_agreement;
    @BindView(R.id.layout_privacy_agreement)
    public RelativeLayout layout_privacy_agreement;
    @BindView(R.id.layout_clear_cache)
    public RelativeLayout layout_clear_cache;
    @BindView(R.id.tv_cache)
    public TextView tv_cache;
    @BindView(R.id.layout_version_update)
    public RelativeLayout layout_version_update;
    @BindView(R.id.view_red_circle)
    public View view_red_circle;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.iv_logout)
    public ImageView iv_logout;
    /**
     * Update result read by startDownload; while it is null, startDownload does nothing.
     */
    public UpdateBean updateBean = null;
    /**
     * Update popup; startDownload dismisses it only for an optional update, that is when getMust()
     * is not 1.
     */
    public BasePopupView popupView;
    /**
     * Created in initData; the logout and version-update taps read it, so both depend on initData
     * having run first.
     */
    public UpdateChecker presenter;
    /**
     * False for the automatic check started in initData and true once the user taps the update
     * row; it is set just before each checkUpdate call.
     */
    public boolean waitingUpdate = false;

    // 检查安装权限后下载新版本安装包
    public static void startDownload(SettingsAct act) {
        // With no update result there is nothing to download, so the call returns without a toast.
        if (act.updateBean != null) {
            // From Android O on, installing an APK needs the user to allow this app to install
            // packages; in this branch only the permission request is made and no download starts
            // during this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !act.getPackageManager().canRequestPackageInstalls()) {
                String[] permissions = {Manifest.permission.REQUEST_INSTALL_PACKAGES};
                PermissionRequest request = new PermissionRequest(act);
                request.permission(PermissionUtils.asList(permissions));
                request.request(new PermissionDeniedListener(act));
            } else if (!TextUtils.isEmpty(act.updateBean.getData().getUrl())) {
                // When getMust() is 1 the update is mandatory and the popup is left as it is;
                // otherwise the popup is dismissed.
                if (act.updateBean.getData().getMust() != 1) {
                    act.popupView.dismiss();
                }
                // Stored so that a later tap on the update row shows a "downloading" toast instead
                // of checking again; an unset key reads as false.
                MMKV.defaultMMKV().encode("isDownLoading", true);
                ToastUtils.show("下载中,请在通知栏查看进度");
                Intent intent = new Intent(act, UpdateDownloadService.class);
                // The service gets the APK url under apk_url and the version code under
                // apk_version.
                intent.putExtra("apk_url", act.updateBean.getData().getUrl());
                intent.putExtra("apk_version", act.updateBean.getData().getCode());
                act.startService(intent);
            } else {
                ToastUtils.show("下载链接为空");
            }
        }
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.iv_title_bar_back,
            R.id.layout_change_phone, R.id.layout_change_pwd, R.id.layout_cancel_account,
            R.id.layout_good_word, R.id.layout_stu_agreement, R.id.layout_privacy_agreement,
            R.id.layout_clear_cache, R.id.layout_version_update, R.id.iv_logout})
    public void onViewClicked(View view) {
        // A second guard on top of the debounced listener set by the view binding; a fast repeat
        // tap returns here.
        if (AppUtils.isFastClick()) {
            return;
        }
        // layout_good_word is bound to this handler but has no case here, so its taps do nothing.
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                this.finish();
                break;
            // The cast below assumes the presenter's client is a CoreRequestContext; any other
            // RequestClient throws ClassCastException.
            case R.id.iv_logout: {
                UpdateChecker checker = this.presenter;
                // Logout sends LOGOUT_URL with null params, using a LogoutForwarder built from the
                // presenter's client and a LogoutListener bound to the same checker, and expects a
                // CommonBean response.
                RequestClient model = checker.client;
                LogoutListener listener = new LogoutListener(checker);
                CoreRequestContext modelImpl = (CoreRequestContext) model;
                LogoutForwarder callback = new LogoutForwarder(modelImpl, listener);
                ToastUtils.sendRequest(ApiUrls.LOGOUT_URL, null, callback, CommonBean.class);
                break;
            }
            case R.id.layout_change_phone:
                openActivity(ModifyPhoneAct.class);
                break;
            case R.id.layout_change_pwd:
                openActivity(ModifyPwdAct.class);
                break;
            case R.id.layout_cancel_account:
                openActivity(CancelAccountAct.class);
                break;
            // Both agreement rows open the same screen, and no extra tells them apart.
            case R.id.layout_stu_agreement:
            case R.id.layout_privacy_agreement:
                openActivity(PrivacyServiceAct.class);
                break;
            case R.id.layout_clear_cache:
                // The app's own cache directories need no permission.
                // "0K" is the label for an empty cache, so a second tap does not clear again
                // or repeat the toast.
                if (!"0K".equals(tv_cache.getText().toString())) {
                    ApiUrls.clearDir(activity.getCacheDir());
                    // The external cache is cleared only when external storage is mounted, because
                    // getExternalCacheDir gives no directory when storage is unavailable.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        ApiUrls.clearDir(activity.getExternalCacheDir());
                    }
                    ToastUtils.show("清除缓存成功");
                    tv_cache.setText("0K");
                }
                break;
            case R.id.layout_version_update:
                // False when the key was never written, so the first check is never blocked.
                boolean isDownLoading = MMKV.defaultMMKV().decodeBool("isDownLoading", false);
                if (isDownLoading) {
                    ToastUtils.show("下载中，请稍后");
                    return;
                }
                waitingUpdate = true;
                presenter.checkUpdate();
                break;
        }
    }

    @Override
    public void initData() {
        tv_title_bar_txt.setText("通用设置");
        // The label shows whatever is stored under phoneNumber in the default MMKV store.
        String loginPhone = MMKV.defaultMMKV().decodeString("phoneNumber");
        tv_phone.setText(loginPhone);
        // The app's own cache directories are measured; they need no permission.
        // If measuring fails, the error is printed and the cache label keeps its layout text.
        try {
            String totalCacheSize = ApiUrls.getCacheSize(activity);
            tv_cache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_version.setText(AppUtils.getVersionName(activity));
        // The presenter must exist before checkUpdate below and before any tap that uses it.
        presenter = new UpdateChecker(this);
        //更新版本按钮
        waitingUpdate = false;
        // Resetting waitingUpdate first marks this check as automatic rather than user-triggered.
        presenter.checkUpdate();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }


}
