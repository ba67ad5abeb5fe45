// Plain stand-in for the Pangle ad SDK: no real ads. Loads answer with blank ads so the app's
// listeners run.

package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/** A blank splash ad: shows at once and times out 3000 ms later, so the splash screen moves on. */
final class BlankSplashAd implements TTSplashAd {
    private final View view;

    BlankSplashAd(Context context) {
        this.view = new FrameLayout(context);
    }

    @Override
    public View getSplashView() {
        return view;
    }

    /**
     * Callbacks start on setting the listener, not, as in Pangle, on display.
     */
    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onAdShow(view, 0));
        main.postDelayed(listener::onAdTimeOver, 3000);
    }
}
