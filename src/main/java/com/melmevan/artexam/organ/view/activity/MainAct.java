/*
 * Hosts the app's two main tabs and the self-update flow. initData builds the tab fragments, shows
 * the first one and sends an update-check request whose reply is handled by the update presenter.
 * Tab clicks call showFragment, which hides every tagged fragment and then shows or adds the
 * chosen one. downloadApk needs updateInfo to be set, asks for the install-packages permission on
 * Android 8.0 and later, then starts UpdateDownloadService. onActivityResult retries the download
 * after the user returns from the permission settings screen.
 */
package com.melmevan.artexam.organ.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import base.AppManager;
import base.BaseActivity;
import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.UpdateBean;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.view.fragment.ExamFragment;
import com.melmevan.artexam.organ.view.fragment.MineFragment;
import com.melmevan.artexam.organ.view.service.UpdateDownloadService;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;

import app.exam.listener.UpdateForwarder;
import exampresenter.UpdateCheckListener;
import exampresenter.UpdatePresenter;

import callback.InstallPermissionCallback;

import permission.PermissionRequest;
import permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import contract.UpdateView;
import contract.UpdateModel;

import api.ApiUrls;

import common.ToastUtils;

public class MainAct extends BaseActivity implements UpdateView {

    @BindView(R.id.act_main_rg)
    public RadioGroup act_main_rg;
    @BindView(R.id.rb_exa)
    public RadioButton rb_exa;
    @BindView(R.id.rb_mine)
    public RadioButton rb_mine;
    /**
     * List position is the tab index and also the fragment tag: "0" is ExamFragment and "1" is
     * MineFragment, which matches the cases in onViewClick.
     */
    public List<BaseFragment> fragments;
    public int tabIndex = 0;

    /**
     * Stays null until it is assigned, and downloadApk does nothing while it is null.
     */
    public UpdateBean updateInfo = null;

    /**
     * Dismissed by downloadApk when the update is optional, so it must be non-null by then.
     */
    public BasePopupView updatePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new ExamFragment());
        fragments.add(new MineFragment());

        showFragment(tabIndex);

        // Checks the exam button so the radio state matches tabIndex 0, the tab shown on the line
        // before.
        act_main_rg.check(R.id.rb_exa);

        // Ask the server whether a newer version of the app is available
        UpdatePresenter updatePresenter = new UpdatePresenter(this);
        UpdateModel model = updatePresenter.model;
        UpdateCheckListener listener = new UpdateCheckListener(updatePresenter);
        // The cast needs the presenter's model to also be an ApiUrls instance, or it throws
        // ClassCastException.
        ApiUrls updateApi = (ApiUrls) model;
        UpdateForwarder forwarder = new UpdateForwarder(updateApi, listener);
        // Both query values are sent as the string "2".
        RequestParams params = RequestParams.of("appType", "2", "clientTypeId", "2");
        // The reply is parsed as an UpdateBean and handed to the forwarder, which passes it to the
        // listener built on updatePresenter.
        ToastUtils.requestData(ApiUrls.CHECK_UPDATE_URL, params, forwarder, UpdateBean.class);
    }

    @Override
    public void initView() {

    }

    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Needs two back presses within 2000 ms to exit. A press at t=0 shows the toast and
            // stores 0. A press at t=1500 exits. A press at t=2500 instead shows the toast again
            // and restarts the window.
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtils.showToast("再按一次退出程序");
                lastBackPressTime = currentTime;
            } else {
                AppManager.getInstance().exitApp();
            }
            // Returning false here, without calling super, means the back key never reaches the
            // default handling, so the activity is not finished by it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rb_exa, R.id.rb_mine})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rb_exa:
                tabIndex = 0;
                break;
            case R.id.rb_mine:
                tabIndex = 1;
                break;
        }
        showFragment(tabIndex);
    }

    /**
     * The first commit hides every fragment already added under tags "0".."n-1". The second then
     * shows the target or adds it under its index tag. For example, at start showFragment(0) adds
     * ExamFragment as "0". Tapping Mine hides "0" and adds MineFragment as "1". Tapping Exam again
     * hides both, finds "0", calls initPreData and shows it. initPreData runs only on re-shows,
     * never on the first add.
     */
    public final void showFragment(int index) {
        FragmentTransaction hideTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                hideTransaction.hide(fragment);
            }
        }
        hideTransaction.commit();

        FragmentTransaction showTransaction = getSupportFragmentManager().beginTransaction();
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(index + "");
        if (fragment != null) {
            fragment.initPreData();
            showTransaction.show(fragment);
        } else {
            showTransaction.add(R.id.fragment_main, fragments.get(index), index + "");
        }
        showTransaction.commit();
    }

    /**
     * Static entry point that only forwards to downloadApk on the given activity.
     */
    public static void startDownload(MainAct activity) {
        activity.downloadApk();
    }

    public final void downloadApk() {
        if (updateInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                // Without the permission it starts the request with an InstallPermissionCallback
                // bound to this activity and returns, so the download is not started in this call.
                if (!hasInstallPermission) {
                    String[] permissions = {Manifest.permission.REQUEST_INSTALL_PACKAGES};
                    PermissionRequest request = new PermissionRequest(this);
                    request.permission(PermissionUtils.asList(permissions));
                    request.request(new InstallPermissionCallback(this));
                    return;
                }
            }

            // An empty or null URL only shows a toast; no service is started and no flag is
            // written.
            if (!TextUtils.isEmpty(updateInfo.getData().getUrl())) {
                // The popup is dismissed only when must is not 1.
                if (updateInfo.getData().getMust() != 1) {
                    updatePopup.dismiss();
                }
                // Stores the flag in the default MMKV store as true before the service starts.
                MMKV.defaultMMKV().encode("isDownLoading", true);
                ToastUtils.showToast("下载中,请在通知栏查看进度");

                // The service receives the APK URL under "apk_url" and the version code under
                // "apk_version".
                Intent intent = new Intent(this, UpdateDownloadService.class);
                intent.putExtra("apk_url", updateInfo.getData().getUrl());
                intent.putExtra("apk_version", updateInfo.getData().getCode());
                startService(intent);

            } else {
                ToastUtils.showToast("下载链接为空");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result from the permission settings screen is handled. The download is retried
        // if either the manage-storage or the install-packages permission is now held.
        if (requestCode == PermissionUtils.SETTINGS_REQUEST_CODE) {
            boolean ok = false;
            if (PermissionRequest.hasPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || PermissionRequest.hasPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                ok = true;
            }
            if (ok) {
                downloadApk();
            }
        }
    }
}
