// Plain stand-in for the Pangle ad SDK: no real ads. Loads answer with blank ads so the app's
// listeners run.

package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A blank reward video: showing it reports onAdShow() only; it never completes or rewards. */
final class BlankRewardVideoAd implements TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored here, where Pangle starts its player from it.
     */
    @Override
    public void showRewardVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
