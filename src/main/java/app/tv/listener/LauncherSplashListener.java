/*
 * Decides where the launcher goes after its splash ad request. On an error or a timeout it starts
 * MainActivity; on a load it keeps the ad in AppState and starts SplashActivity. Every path
 * finishes the launcher.
 */
package app.tv.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvenor.implement.mvvm.view.activity.LauncherActivity;
import com.jalvenor.implement.mvvm.view.activity.MainActivity;
import com.jalvenor.implement.mvvm.view.activity.SplashActivity;

import app.state.AppState;
import app.util.ActivityStack;

public class LauncherSplashListener implements TTAdNative.SplashAdListener {
    public final LauncherActivity activity;

    public LauncherSplashListener(final LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        ActivityStack.startActivity(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onTimeout() {
        ActivityStack.startActivity(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        // The ad is stored before SplashActivity starts, so it is already in shared state when
        // that activity runs.
        AppState.splashAd = ttSplashAd;
        ActivityStack.startActivity(SplashActivity.class);
        activity.finish();
    }
}
