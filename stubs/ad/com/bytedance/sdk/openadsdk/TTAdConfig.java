// Plain stand-in for the Pangle ad SDK: no real ads. Loads answer with blank ads so the app's
// listeners run.

package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder() {
        }

        /**
         * Carries no settings, not even Pangle's appId.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
