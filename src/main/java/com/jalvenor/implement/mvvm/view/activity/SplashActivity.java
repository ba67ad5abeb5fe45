/*
 * Full-screen splash that shows the ad already stored in AppState.splashAd, then leaves for
 * MainActivity. The jumped flag guards the hand-off: skip and time-over start MainActivity, unless
 * ActivityStack already holds one, and finish, at most once between them. A click only sets
 * jumped, so the move happens in onResume when this screen comes back. With no stored ad it goes
 * straight on, and onDestroy sets AppState.splashAd to null.
 */
package com.jalvenor.implement.mvvm.view.activity;

import android.view.View;
import android.view.WindowManager;

import app.base.BaseActivity;
import app.util.ActivityStack;
import app.binding.FrameBinding;
import app.state.AppState;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvenor.implement.R;

public class SplashActivity extends BaseActivity<FrameBinding> {
    /**
     * True once the screen has left or is due to leave; the ad callbacks check it so that their
     * start-and-finish runs at most once.
     */
    public boolean jumped = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (AppState.splashAd != null) {
            // The container is emptied before the ad's own view is added, so the ad view is its
            // only child.
            binding.container.removeAllViews();
            binding.container.addView(AppState.splashAd.getSplashView());
            AppState.splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {
                    // No navigation here; onResume does the move once this screen is resumed again
                    // with jumped set.
                    jumped = true;
                }

                @Override
                public void onAdShow(View view, int i) {
                }

                @Override
                public void onAdSkip() {
                    if (!jumped) {
                        // The containsActivity check stops a second MainActivity from being
                        // started when one is already in the stack.
                        if (!ActivityStack.containsActivity(MainActivity.class)) {
                            ActivityStack.startActivity(MainActivity.class);
                        }
                        finish();
                        // Set after finish(), which still keeps onAdTimeOver from repeating the
                        // hand-off after a skip, and the reverse.
                        jumped = true;
                    }
                }

                @Override
                public void onAdTimeOver() {
                    if (!jumped) {
                        if (!ActivityStack.containsActivity(MainActivity.class)) {
                            ActivityStack.startActivity(MainActivity.class);
                        }
                        finish();
                        jumped = true;
                    }
                }
            });
        } else {
            if (!ActivityStack.containsActivity(MainActivity.class)) {
                ActivityStack.startActivity(MainActivity.class);
            }
            finish();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // jumped is also true after onAdSkip or onAdTimeOver, and then this repeats a
        // start-and-finish those callbacks already made.
        if (jumped) {
            if (!ActivityStack.containsActivity(MainActivity.class)) {
                ActivityStack.startActivity(MainActivity.class);
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.splashAd = null;
    }
}
