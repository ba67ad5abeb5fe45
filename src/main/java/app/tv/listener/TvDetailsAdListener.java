/*
 * Handles the result of a native express ad request for the details screen. Only the first loaded
 * ad is used. It is kept in activity.expressAd and given two listeners. The first puts the
 * rendered view into containerEnd, and the second empties the container on dislike and requests a
 * new ad ten seconds later. The ad is then rendered. A failed load does nothing.
 */
package app.tv.listener;

import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.implement.mvvm.view.activity.TvDetailsActivity;

import java.util.List;

import app.binding.VideoDetailBinding;

public class TvDetailsAdListener implements TTAdNative.NativeExpressAdListener {
    public final TvDetailsActivity activity;

    public TvDetailsAdListener(final TvDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty list leaves expressAd as it was and shows nothing.
        if (list.size() > 0) {
            activity.expressAd = list.get(0);
            activity.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {

                }

                @Override
                public void onAdShow(View view, int i) {

                }

                @Override
                public void onRenderFail(View view, String s, int i) {

                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    ((VideoDetailBinding) TvDetailsActivity.bindingOf(activity)).containerEnd.removeAllViews();
                    activity.binding.containerEnd.addView(view);
                }
            });
            activity.expressAd.setDislikeCallback(activity.activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() { }

                @Override
                public void onRefuse() {

                }

                @Override
                public void onSelected(int i, String s) {
                    ((VideoDetailBinding) TvDetailsActivity.viewBindingOf(activity)).containerEnd.removeAllViews();
                    // A no-arg Handler posts to the looper of the thread running onSelected, and
                    // 10000 ms is ten seconds before the next request.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TvDetailsActivity.loadAd(activity);
                        }
                    }, 10000);
                }

                @Override
                public void onShow() { }
            });
            // This is called after both listeners are set, so the render result and dislike events
            // reach them.
            activity.expressAd.render();
        }
    }
}
