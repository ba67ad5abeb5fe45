/*
 * Loads an express interstitial ad and shows it over the stored activity once rendering succeeds.
 * Only the first ad in the delivered list is used, and an empty list does nothing. While the ad is
 * on screen, AppHelper.showingInterstitial holds an entry under the activity's class name: it is
 * put on render success and removed on dismiss, so other code can check whether an interstitial is
 * up. Load errors, clicks, shows and render failures are ignored.
 */
package app.ad;

import android.app.Activity;
import android.view.View;

import b.s.AppHelper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class InterstitialAdListener implements TTAdNative.NativeExpressAdListener {

    public final Activity activity;

    public InterstitialAdListener (Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty list is skipped, so no listener is attached and nothing renders.
        if (ads.size() > 0) {
            TTNativeExpressAd ad = ads.get(0);
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onAdDismiss() {
                    // AppHelper.showingInterstitial is keyed by activity class name, so all instances of one activity
                    // class share one entry.
                    AppHelper.showingInterstitial.remove(activity.getClass().getName());
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // The ad is shown here rather than at load time because it can only be
                    // displayed once it has rendered. The stored value is empty; the key is what
                    // onAdDismiss later removes.
                    ad.showInteractionExpressAd(activity);
                    AppHelper.showingInterstitial.put(activity.getClass().getName(), "");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }
            });
            // The interaction listener is set before render() so that onRenderSuccess is in place
            // to receive the render result.
            ad.render();
        }
    }
}
