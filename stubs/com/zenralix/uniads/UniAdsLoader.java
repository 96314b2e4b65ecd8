// Stand-in for the ad SDK's loader (what com.zenralix.uniads.UniAdsManager.createLoader returns).
// There is no ad to give: every load answers on the main looper, as a network answer would,
// through the failure callback, or through the timeout callback for a load with a time limit.
package com.zenralix.uniads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

import ads.AdLoadCallback;

public final class UniAdsLoader {
    private final Map<String, UniAdsExtensions.ViewCallback> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private AdLoadCallback<?> loadCallback;

    UniAdsLoader() {
    }

    public boolean hasAttachedActivity() {
        return activity != null;
    }

    /** The activity an ad of this loader would be shown in. */
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(String key, UniAdsExtensions.ViewCallback listener) {
        listeners.put(key, listener);
    }

    public void setLoadCallback(AdLoadCallback<?> callback) {
        loadCallback = callback;
    }

    /** Asks for an ad; the answer is "no ad" (onAdFailed). */
    public void load() {
        final AdLoadCallback<?> callback = loadCallback;
        if (callback != null) {
            mainHandler.post(callback::onAdFailed);
        }
    }

    /** Asks for an ad within timeoutMillis; none comes, so the answer is onAdTimeout. */
    public void load(long timeoutMillis) {
        final AdLoadCallback<?> callback = loadCallback;
        if (callback != null) {
            mainHandler.post(callback::onAdTimeout);
        }
    }
}
