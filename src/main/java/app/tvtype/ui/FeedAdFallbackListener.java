/*
 * Handles the second feed-ad load for TvHomeFragment. It takes the first ad from the list, stores
 * it in owner.adView, renders it, and on success places its view as the only child of
 * ad2Container. When the user picks a dislike reason, the container is cleared and
 * TvHomeFragment.loadAd(owner) runs 10 seconds later. The owner's adView, binding and activity are
 * state shared with FeedAdLoadListener, which creates this listener after a click on the first ad.
 */
package app.tvtype.ui;

import android.os.Handler;
import android.view.View;


import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class FeedAdFallbackListener implements TTAdNative.NativeExpressAdListener {

    public final TvHomeFragment owner;

    public FeedAdFallbackListener(TvHomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads.size() > 0) {
            // This overwrites the same owner.adView field that FeedAdLoadListener sets, so the
            // fragment keeps a reference only to the most recently loaded ad.
            owner.adView = ads.get(0);
            owner.adView.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                    // Clearing first keeps a repeated render from stacking a second ad view in the
                    // container.
                    owner.binding.ad2Container.removeAllViews();
                    owner.binding.ad2Container.addView(view);
                }
            });
            owner.adView.setDislikeCallback(owner.activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() { }
                @Override
                public void onSelected(int position, String value) {
                    owner.binding.ad2Container.removeAllViews();
                    // The 10000 ms delay means the reload starts 10 seconds after the ad is
                    // dismissed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TvHomeFragment.loadAd(owner);
                        }
                    }, 10000);
                }
                @Override
                public void onCancel() { }
                @Override
                public void onRefuse() { }
            });
            // Rendering starts only after both the interaction and dislike callbacks are attached.
            owner.adView.render();
        }
    }
}
