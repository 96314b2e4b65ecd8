// Stand-in for the ad SDK's ad event listener (imported as ads.AdEventListener), registered on a
// loaded ad.
package ads;

import com.zenralix.uniads.UniAds;

public interface AdEventListener {
    void onAdShown(UniAds ads);

    void onAdClicked(UniAds ads);

    void onAdClosed(UniAds ads);
}
