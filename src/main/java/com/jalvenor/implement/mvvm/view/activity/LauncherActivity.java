package com.jalvenor.implement.mvvm.view.activity;

import app.base.BaseNetActivity;
import app.tv.listener.LauncherSplashListener;

import b.s.y;

public class LauncherActivity extends BaseNetActivity {
    /**
     * Static entry point that hands this activity and a LauncherSplashListener to y.j0.
     */
    public static void requestPermissions(LauncherActivity activity) {
        y.j0(activity, new LauncherSplashListener(activity));
    }
}
