// Stand-in for the ad SDK's load callback (imported as ads.AdLoadCallback). A load answers through
// exactly one of these.
package ads;

import com.zenralix.uniads.UniAdsResult;

public interface AdLoadCallback<T> {
    /** An ad came. */
    void onAdLoaded(UniAdsResult<T> result);

    /** No ad came. */
    default void onAdFailed() {
    }

    /** No ad came within a timed load's limit; by default that is a failure. */
    default void onAdTimeout() {
        onAdFailed();
    }
}
