// Plain stand-in for the Pangle ad SDK: no real ads. Loads answer with blank ads so the app's
// listeners run.

package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Every load answers once, on the main looper, with one blank ad; never onError or onTimeout. */
final class BlankAdNative implements TTAdNative {
    private final Context context;

    BlankAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        // timeoutMs is ignored here, whereas the real SDK calls onTimeout when no splash ad
        // arrives in time.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdLoad(new BlankSplashAd(context)));
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new BlankExpressAd(context, slot))));
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardVideoAdLoad(new BlankRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }
}
