// Plain stand-in for the Pangle ad SDK: no real ads. Loads answer with blank ads so the app's
// listeners run.

package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A blank express ad: an empty FrameLayout that always renders at the slot's accepted size. */
final class BlankExpressAd implements TTNativeExpressAd {
    private final View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    /** Stored only; a blank ad is never disliked. */
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    BlankExpressAd(Context context, AdSlot slot) {
        this.view = new FrameLayout(context);
        this.slot = slot;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Succeeds at once at the slot's size and never calls onRenderFail, unlike the Pangle SDK,
     * which renders first and can fail.
     */
    @Override
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        }
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
    }

    @Override
    public void destroy() {
    }
}
