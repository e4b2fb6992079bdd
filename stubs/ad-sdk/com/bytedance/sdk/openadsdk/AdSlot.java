// Stand-in for the ad SDK: no ad service here; every load answers "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * Setters here ignore their arguments; the SDK's builder keeps them for the ad request.
 */
public final class AdSlot {
    public static final class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setPrimeRit(String rit) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
