// Stand-in for the ad SDK's ad event listener (imported as ads.AdEventListener; the code's
// adsdk.AdEventListener and q4.k are this one type), registered on a loaded ad.
package ads;

import com.zenralix.uniads.UniAds;

public interface AdEventListener {
    void onAdShown(UniAds ads);

    void onAdClicked(UniAds ads);

    void onAdClosed(UniAds ads);
}
