/*
 * Shows the user agreement and privacy policy page in a WebView; both agreement links on the login
 * screen open this screen. initData sets the title, configures the WebView and loads the policy
 * address after passing it through OkHttpClientUtils.toServer. The back icon closes the screen.
 */
package com.melmevan.artexam.organ.view.activity.login;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.HttpUrl;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.okhttp.client.OkHttpClientUtils;

/**
 * 用户协议与隐私政策
 */
public class PrivacyServiceAct extends BaseActivity {
    @BindView(R.id.web_privacy)
    public WebView webView;

    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt; // 标题栏标题

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back; // 返回按钮

    @Override
    public int getLayoutId() {
        return R.layout.activity_privary_service;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tv_title_bar_txt.setText("用户协议与隐私政策");

        // Returning false lets the WebView load every link followed from the page, so navigation
        // stays inside this screen.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy even after it has expired, so a changed
        // policy page may appear only once the cache no longer holds it.
        WebSettings settings = webView.getSettings();
        //开启 JavaScript 支持
        settings.setJavaScriptEnabled(true);
        //允许 JavaScript 自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启应用程序缓存
        settings.setAppCacheEnabled(true);
        //优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持缩放
        settings.setSupportZoom(true);
        //文字自动适配大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        //显示缩放控件
        settings.setDisplayZoomControls(true);
        //加载链接
        webView.loadUrl(OkHttpClientUtils.toServer(HttpUrl.get("https://docs.example/doc/privacy_policy.html")).toString());

    }

    @OnClick({R.id.iv_title_bar_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_title_bar_back) {
            finish();
        }
    }
}
