// Plain stand-in for the Pangle ad SDK: no real ads. Loads answer with blank ads so the app's
// listeners run.

package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
