/*
 * Handles the first feed-ad load for TvHomeFragment. It takes the first ad, stores it in
 * owner.adView and renders it; on success its view becomes the only child of ad1Container, which
 * is made fully opaque. A click clears ad1Container and requests another ad through
 * AppHelper.loadFeedAd, handled by FeedAdFallbackListener, which shows it in ad2Container. Picking
 * a dislike reason clears ad1Container and calls loadAd again after 5 seconds, half the fallback's
 * delay.
 */
package app.tvtype.ui;

import android.os.Handler;
import android.view.View;


import b.s.AppHelper;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class FeedAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final TvHomeFragment owner;

    public FeedAdLoadListener(TvHomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads.size() > 0) {
            owner.adView = ads.get(0);
            owner.adView.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    // Each click builds a new FeedAdFallbackListener, so the replacement ad lands
                    // in ad2Container and, on load, takes over owner.adView.
                    owner.binding.ad1Container.removeAllViews();
                    AppHelper.loadFeedAd(owner.activity, new FeedAdFallbackListener(owner));
                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    owner.binding.ad1Container.removeAllViews();
                    owner.binding.ad1Container.addView(view);
                    // Alpha 1 makes the container fully opaque once it holds the rendered view,
                    // whatever alpha it had before.
                    owner.binding.ad1Container.setAlpha(1);
                }
            });
            owner.adView.setDislikeCallback(owner.activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() { }
                @Override
                public void onSelected(int position, String value) {
                    owner.binding.ad1Container.removeAllViews();
                    // The 5000 ms delay restarts the ad load 5 seconds after a dislike.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TvHomeFragment.loadAd(owner);
                        }
                    }, 5000);
                }
                @Override
                public void onCancel() { }
                @Override
                public void onRefuse() { }
            });
            // Both callbacks are attached before rendering, so the render result reaches
            // onRenderSuccess.
            owner.adView.render();
        }
    }
}
