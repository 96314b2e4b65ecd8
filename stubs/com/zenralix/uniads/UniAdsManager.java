// Stand-in for the ad SDK's entry point (com.zenralix.uniads.UniAdsManager): makes a loader for a
// placement. No ad network is behind it, so every loader answers "no ad".
package com.zenralix.uniads;

public final class UniAdsManager {
    private static final UniAdsManager INSTANCE = new UniAdsManager();

    private UniAdsManager() {
    }

    public static UniAdsManager getInstance() {
        return INSTANCE;
    }

    /** A new loader for the placement; this stand-in has no ad for any placement. */
    public UniAdsLoader createLoader(String placement) {
        return new UniAdsLoader();
    }
}
