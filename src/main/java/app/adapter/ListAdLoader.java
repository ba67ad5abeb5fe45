/*
 * Requests one express feed ad for an ad slot in the image list and places it in the row's
 * container, hiding the card. ImageListAdapter posts an instance when binding a type 1 item. run
 * starts the request and hides the card at once. The listener later puts the first returned ad
 * into the container and renders it.
 */
package app.adapter;

import android.view.View;

import b.s.AppHelper;

import app.binding.CardItemBinding;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ListAdLoader implements Runnable{
    public final ImageListAdapter owner;
    public final CardItemBinding binding;
    public ListAdLoader(ImageListAdapter owner, CardItemBinding binding){
        this.owner = owner;
        this.binding = binding;
    }
    @Override
    public void run() {
        AppHelper.loadFeedAd(owner.activity, "YOUR_IMAGE_LIST_AD_SLOT_ID", binding.card, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // With no ads returned, the container stays empty and the card stays hidden, so
                // the row shows nothing.
                if (list.size() > 0) {
                    TTNativeExpressAd ttAd = list.get(0);
                    ttAd.setDislikeCallback(owner.activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s) {
                            // A dislike selection removes the ad view. The card is not shown
                            // again, so the row becomes empty.
                            binding.container.removeAllViews();
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                    // Removing before adding keeps at most one ad view in the container, even if
                    // this row was filled before.
                    binding.container.removeAllViews();
                    binding.container.addView(ttAd.getExpressAdView());
                    ttAd.render();
                }
            }
        });
        // The card is hidden as soon as the request starts, not when the ad arrives.
        binding.card.setVisibility(View.GONE);
    }
}
