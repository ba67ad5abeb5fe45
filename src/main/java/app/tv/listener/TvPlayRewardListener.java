/*
 * Dialog button listener that plays a reward video. It flags the activity to resume playback,
 * requests the ad through AppHelper, and once the ad loads attaches a listener and shows it. Only
 * a completed video sets episodeUnlocked; a skip, close, error or failed load leaves it as it was.
 */
package app.tv.listener;

import android.content.DialogInterface;

import b.s.AppHelper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalvenor.implement.mvvm.view.activity.TvPlayActivity;

public class TvPlayRewardListener implements DialogInterface.OnClickListener {
    public final TvPlayActivity activity;

    public TvPlayRewardListener(final TvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Playback restarts on the return from the reward video (恢复时继续播放).
        activity.resumeOnShow = true;
        AppHelper.loadRewardVideoAd(activity.activity, "YOUR_REWARD_VIDEO_CODE_ID", new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The interaction listener is attached before showRewardVideoAd so that completion
                // is caught.
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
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
                        // onRewardVerify is left empty, so reaching the end of the video is what
                        // unlocks the episode, not reward verification.
                        activity.episodeUnlocked = true;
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
                ttRewardVideoAd.showRewardVideoAd(activity.activity);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }
}
