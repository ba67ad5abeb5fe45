/*
 * Receives native express ads for the play screen and keeps the first one in activity.ad. It
 * renders that ad into adContainer and handles the dislike choice by clearing the container and
 * reloading after a delay. The error, click, show, render-failure, cancel and refuse callbacks are
 * empty.
 */
package app.tvdetails.dadatu;

import android.os.Handler;
import android.view.View;


import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.mvvm.view.activity.dadatu.DaDaTuTvPlayActivity;

import java.util.List;

/**
 * Holds the play activity so the SDK callbacks can reach its ad field, its adContainer binding and
 * its static reloadAd.
 */
public class PlayAdListener implements TTAdNative.NativeExpressAdListener {

    public final DaDaTuTvPlayActivity activity;

    public PlayAdListener(DaDaTuTvPlayActivity context) {
        this.activity = context;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
        // With an empty ad list nothing is stored or rendered, and activity.ad keeps its previous
        // value.
        if (ad.size() > 0) {
            // Only the first ad in the list is kept and rendered.
            activity.ad = ad.get(0);
            // The listeners are set before render() so that onRenderSuccess and the dislike choice
            // are handled once rendering finishes.
            activity.ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // 设置广告容器
                    activity.binding.adContainer.removeAllViews();
                    // Because the container was just emptied, a later render replaces the old ad
                    // view instead of stacking a second one.
                    activity.binding.adContainer.addView(view);
                }
            });
            activity.ad.setDislikeCallback(activity.activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                // The ad is removed at once. reloadAd(activity) follows 10 * 1000 ms,
                // which is 10 seconds, later.
                @Override
                public void onSelected(int position, String value) {
                    activity.binding.adContainer.removeAllViews();
                    // The Handler uses the looper of the thread that delivers the dislike
                    // callback, so reloadAd runs on that thread.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DaDaTuTvPlayActivity.reloadAd(activity);
                        }
                    }, 10 * 1000);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
            // The rendered view is delivered asynchronously through onRenderSuccess.
            activity.ad.render();
        }
    }
}
