// Plain stand-in for the Pangle ad SDK: no real ads. Loads answer with blank ads so the app's
// listeners run.

package com.bytedance.sdk.openadsdk;

import android.content.Context;

final class BlankAdManager implements TTAdManager {
    @Override
    public TTAdNative createAdNative(Context context) {
        return new BlankAdNative(context);
    }

    /**
     * Does nothing here, whereas the real SDK may ask for runtime permissions.
     */
    @Override
    public void requestPermissionIfNecessary(Context context) {
    }
}
