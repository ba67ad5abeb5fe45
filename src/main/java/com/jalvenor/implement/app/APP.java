/*
 * Application entry point that starts the ad SDK before any screen runs, and holds the static
 * adMode flag the screens read.
 */
package com.jalvenor.implement.app;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The application: starts the ad SDK. adMode 2 makes the screens request an interstitial on
 * resume; nothing sets it, so it stays 0.
 */
public class APP extends Application {
    public static int adMode;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so the ad loads in AppHelper find the SDK
        // already started.
        TTAdSdk.init(this, new TTAdConfig.Builder().build());
    }
}
