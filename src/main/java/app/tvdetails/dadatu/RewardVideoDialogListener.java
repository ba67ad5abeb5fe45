/*
 * Starts a reward video from a dialog button on the play screen. Before loading, it sets
 * wasPlaying, and it sets unlocked only after the video plays to its end. If loading fails,
 * wasPlaying stays true and unlocked does not change.
 */
package app.tvdetails.dadatu;

import android.content.DialogInterface;

import b.s.AppHelper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvPlayActivity;

/**
 * On click, passes a reward video listener to AppHelper.loadRewardVideoAd. An ad delivered to onRewardVideoAdLoad is
 * shown at once.
 */
public class RewardVideoDialogListener implements DialogInterface.OnClickListener {

    /**
     * Supplies the Android activity used for loading and showing the ad, and holds the wasPlaying
     * and unlocked flags.
     */
    public final DaDaTuTvPlayActivity activity;

    public RewardVideoDialogListener(DaDaTuTvPlayActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Playback restarts on the return from the reward video (恢复时继续播放).
        activity.wasPlaying = true;
        AppHelper.loadRewardVideoAd(activity.activity, "YOUR_REWARD_AD_CODE_ID", new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The interaction listener is attached before showRewardVideoAd, so a completed
                // video is caught.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {
                        // Only full playback sets unlocked. Closing, skipping or a video error
                        // leaves it as it was.
                        activity.unlocked = true;
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // 激励广告
                ad.showRewardVideoAd(activity.activity);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }
}
