/*
 * Shows one web page, from the title and url extras, in a WebView with JavaScript and DOM storage
 * enabled, plus a back icon that finishes the screen. Before loading, it tries to make the status
 * bar icons dark: first with a vendor window flag found by reflection, then with vendor
 * LayoutParams fields, and last with the system light status bar flag on API 23 and later. Links
 * starting with "http" stay in the WebView. Other schemes are parsed as intents and started
 * outside the app when an activity can handle them.
 */
package com.jalvenor.implement.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseActivity;
import app.util.ActivityUtils;
import app.binding.WebViewBinding;

import com.jalvenor.implement.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WebViewActivity extends BaseActivity<WebViewBinding> {

    public String title; // 标题

    public String url; // URL 地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_off:
                finish(); // 退出
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy is called on it.
        binding.root.removeView(binding.web);   // 移除页面
        binding.web.destroy();                  // 销毁 WebView
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.web.onPause(); // 暂停后不再发送焦点等浏览器事件，但是并没有暂停整个 WebView，定时器和音频的播放不会被暂停。
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.web.onResume(); // 继续相应的WebView
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        ActivityUtils.fitStatusBar(activity, binding.container); // 设置状态栏占位

        // 状态栏深色图标：依次尝试 MIUI、Flyme 与系统方式
        boolean MIUISetStatusBarLightModeSuccess = false;
        // Below KitKat, none of the three status bar methods is tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            if (window != null) {
                Class clazz = window.getClass();
                try {
                    // On devices without this class, forName throws. The catch leaves the flag
                    // false, so the next method is tried.
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag); // 开启黑色字体标记
                    MIUISetStatusBarLightModeSuccess = true;
                    // Even when the vendor flag works, API 23 and later also get the system light
                    // status bar flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!MIUISetStatusBarLightModeSuccess) {
                boolean MEIZUSetStatusBarLightModeSuccess = false;
                Window meizuWindow = getWindow();
                if (meizuWindow != null) {
                    try {
                        WindowManager.LayoutParams lp = meizuWindow.getAttributes();
                        Field darkFlag = WindowManager.LayoutParams.class
                                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field meizuFlags = WindowManager.LayoutParams.class
                                .getDeclaredField("meizuFlags");
                        darkFlag.setAccessible(true);
                        meizuFlags.setAccessible(true);
                        // The static constant is read with a null receiver and ORed into the
                        // existing flags, so other bits survive. setAttributes then applies the
                        // modified copy.
                        int bit = darkFlag.getInt(null);
                        int value = meizuFlags.getInt(lp);
                        value |= bit;
                        meizuFlags.setInt(lp, value);
                        meizuWindow.setAttributes(lp);
                        MEIZUSetStatusBarLightModeSuccess = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Used only when both vendor attempts failed; below API 23 the icons are left
                // unchanged.
                if (!MEIZUSetStatusBarLightModeSuccess) {
                    if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) { // 使用系统浅色状态栏模式
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            }
        }

        // Without extras no page loads and the title stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title"); // 标题
            url = extras.getString("url");   // 当前地址
            binding.title.setText(title);    // 设置标题

            // 处理相关浏览设置软件
            binding.web.getSettings().setDomStorageEnabled(true);
            binding.web.getSettings().setJavaScriptEnabled(true);
            binding.web.setWebViewClient(new WebViewClient() {

                // 证书错误时按默认方式取消加载
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                // 跳转处理
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // 非 http 链接交给外部软件处理; one handed on is not loaded here as well
                    return handleExternalUrl(WebViewActivity.this, url) || super.shouldOverrideUrlLoading(webView, url);
                }
            });

            binding.web.loadUrl(url); // 加载当前地址页面
        }
    }

    @Override
    public void initData() {
        // 返回按钮
        binding.icon.setOnClickListener(this);
    }

    /**
     * 协议跳转相关转换
     */
    public static boolean handleExternalUrl(WebViewActivity mContext, String url) {
        // 本页面可以直接响应
        if (TextUtils.isEmpty(url) || url.startsWith("http")
                || url.startsWith("https")) {
            // Any url starting with "http" (which includes "https"), as well as null or empty,
            // returns false so the WebView loads it itself. A url such as "tel:123" goes on to
            // intent parsing.
            return false;
        }
        //处理一些startActivity的链接
        try {
            // URI_INTENT_SCHEME also accepts "intent:" URIs. A malformed URI throws, the exception
            // is caught, and the method returns false.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // NEW_TASK lets the target start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Any component or selector named in the URI is dropped and BROWSABLE is required. Only
            // activities that accept browsable intents can match.
            intent.setComponent(null);
            intent.setSelector(null);
            // MATCH_DEFAULT_ONLY counts only activities that also accept the DEFAULT category.
            // With no match the method returns false, and the WebViewClient falls back to super.
            boolean resolves = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
            if (resolves) {
                mContext.startActivity(intent);
                return true;
            }
        } catch (Exception ignore) {
        }
        // Also reached when parsing or startActivity throws, so every failure falls back to the
        // WebView's own handling.
        return false;
    }
}
