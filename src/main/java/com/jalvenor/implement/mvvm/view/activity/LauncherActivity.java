package com.jalvenor.implement.mvvm.view.activity;

import app.base.BaseNetActivity;
import app.tv.listener.LauncherSplashListener;

import b.s.AppHelper;

public class LauncherActivity extends BaseNetActivity {
    /**
     * Static entry point that hands this activity and a LauncherSplashListener to AppHelper.loadSplashAd.
     */
    public static void loadSplashAd(LauncherActivity activity) {
        AppHelper.loadSplashAd(activity, new LauncherSplashListener(activity));
    }
}
