// Stand-in for the ad SDK's loaded ad (com.zenralix.uniads.UniAds), the base of the native view
// holder (ads.AdViewHolder) and the fragment ad (adsdk.AdContent). The SDK is not rebuilt: this
// stand-in never gives an ad, but an ad made from it reports its events and can be recycled.
package com.zenralix.uniads;

import ads.AdEventListener;

public abstract class UniAds {
    private AdEventListener listener;
    private boolean shown;
    private boolean recycled;

    /** The listener hears this ad's shown, clicked and closed events until it is recycled. */
    public void registerCallback(AdEventListener listener) {
        this.listener = recycled ? null : listener;
    }

    /** Releases the ad: it drops its listener and its content. Recycling twice does nothing more. */
    public void recycle() {
        if (recycled) {
            return;
        }
        recycled = true;
        listener = null;
        release();
    }

    /** Drops what the ad shows (its view or fragment). */
    protected abstract void release();

    /** The first time the ad is on screen. */
    protected final void dispatchShown() {
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShown(this);
        }
    }

    protected final void dispatchClicked() {
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    protected final void dispatchClosed() {
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }
}
