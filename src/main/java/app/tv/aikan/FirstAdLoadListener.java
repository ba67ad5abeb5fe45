/*
 * Handles the ad SDK's load callback for the home fragment. It stores the first ad on the
 * fragment, wires the render and dislike callbacks, then starts rendering. Only a successful
 * render puts a view on screen, and a load error does nothing.
 */
package app.tv.aikan;

import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Fills the home's ad1Container with the first ad of a load; a dislike clears it and loads again
 * 5000 ms later.
 */
public class FirstAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final TvHomeFragment owner;

    public FirstAdLoadListener(TvHomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty list leaves the previous adView and the container unchanged.
        if (ads.size() > 0) {
            owner.adView = ads.get(0);
            owner.adView.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) { }

                @Override
                public void onAdShow(View view, int type) { }

                @Override
                public void onRenderFail(View view, String msg, int code) { }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // Old views are removed first, so the container holds one ad at a time.
                    owner.binding.ad1Container.removeAllViews();
                    owner.binding.ad1Container.addView(view);
                }
            });
            owner.adView.setDislikeCallback(owner.activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() { }

                @Override
                public void onSelected(int position, String value) {
                    owner.binding.ad1Container.removeAllViews();
                    // A Handler made with no arguments uses the looper of the thread running this
                    // callback, so loadAd runs on that thread after the delay.
                    new Handler().postDelayed(owner::loadAd, 5000);
                }

                @Override
                public void onCancel() { }

                @Override
                public void onRefuse() { }
            });
            // Rendering is asked for only after both callbacks are set.
            owner.adView.render();
        }
    }
}
