// Stand-in for the ad SDK's load result (com.zenralix.uniads.UniAdsResult): wraps the loaded ad.
package com.zenralix.uniads;

public final class UniAdsResult<T> {
    private final T ad;

    public UniAdsResult(T ad) {
        this.ad = ad;
    }

    /** The loaded ad. */
    public T get() {
        return ad;
    }
}
