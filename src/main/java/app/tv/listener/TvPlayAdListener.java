/*
 * Manages the native express ad on TvPlayActivity and shows the first loaded ad in adContainer.
 * After a load it keeps the ad in the activity's nativeAd field. It then registers a render
 * listener that swaps the rendered view into the container, and a dislike callback that empties
 * the container and schedules TvPlayActivity.loadAd ten seconds later. render() runs last, after
 * both listeners are set. All other callbacks, including load errors, do nothing.
 */
package app.tv.listener;

import android.os.Handler;
import android.view.View;


import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.mvvm.view.activity.TvPlayActivity;

import java.util.List;

public class TvPlayAdListener implements TTAdNative.NativeExpressAdListener {

    public final TvPlayActivity activity;

    public TvPlayAdListener(TvPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty ad list changes nothing; only the first ad of a batch is kept.
        if (list.size() > 0) {
            activity.nativeAd = list.get(0);
            activity.nativeAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                    // Clearing before adding keeps one ad view, because each reload renders into
                    // this same container.
                    activity.binding.adContainer.removeAllViews();
                    activity.binding.adContainer.addView(view);
                }
            });
            activity.nativeAd.setDislikeCallback(activity.activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onRefuse() {
                }

                @Override
                public void onSelected(int position, String value) {
                    activity.binding.adContainer.removeAllViews();
                    // new Handler() posts to the current thread's looper. 10000 ms means
                    // loadAd runs 10 seconds after the user dismisses the ad.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TvPlayActivity.loadAd(activity);
                        }
                    }, 10000);
                }

                @Override
                public void onShow() {
                }
            });
            activity.nativeAd.render();
        }
    }
}
