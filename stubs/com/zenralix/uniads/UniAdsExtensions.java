// Stand-in for the ad SDK's loader extensions (com.zenralix.uniads.UniAdsExtensions): the keys a
// loader takes extra listeners under.
package com.zenralix.uniads;

import android.view.View;

public final class UniAdsExtensions {
    /** Key of the listener that receives the view an ad hands out for the page to show. */
    public static final String VIEW_CALLBACK = "view_callback";

    private UniAdsExtensions() {
    }

    public interface ViewCallback {
        void onView(View view);
    }
}
