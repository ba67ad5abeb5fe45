/*
 * Dialog button handler on the play screen that loads a reward video ad and shows it. Before the
 * request it sets the activity's pendingResume flag. When the video plays to the end, it sets
 * adUnlocked. The ad is shown as soon as it loads. Load errors, skips and closes leave adUnlocked
 * unchanged.
 */
package app.search.aikandy;

import android.content.DialogInterface;

import b.s.AppHelper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalvenor.implement.mvvm.view.activity.aikandy.AiKanDYTvPlayActivity;

public class AiKanDYRewardAdClickListener implements DialogInterface.OnClickListener {

    public final AiKanDYTvPlayActivity activity;

    public AiKanDYRewardAdClickListener(AiKanDYTvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Playback restarts on the return from the reward video (恢复时继续播放).
        activity.pendingResume = true;
        // pendingResume is already true at this point, and onError below does not reset it, so the
        // flag stays set even when the load fails.
        AppHelper.loadRewardVideoAd(activity.activity, "YOUR_REWARD_VIDEO_CODE_ID", new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onRewardVerify(boolean verified, int amount, String name, int code, String message) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoComplete() {
                        // Only a fully watched video unlocks; onRewardVerify and onSkippedVideo
                        // leave adUnlocked unchanged.
                        activity.adUnlocked = true;
                    }

                    @Override
                    public void onVideoError() {
                    }
                });
                // The ad is shown only after the interaction listener is set, so onVideoComplete
                // reaches it.
                ttRewardVideoAd.showRewardVideoAd(activity.activity);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

}
