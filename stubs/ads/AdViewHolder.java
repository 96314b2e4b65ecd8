// Stand-in for the ad SDK's native ad (imported as ads.AdViewHolder): an ad shown as a view. It is
// shown when its view first reaches a window and clicked when its view is clicked.
package ads;

import android.view.View;
import android.view.ViewGroup;

import com.zenralix.uniads.UniAds;

public class AdViewHolder extends UniAds {
    private View adView;

    public AdViewHolder(View adView) {
        this.adView = adView;
        adView.setOnClickListener(v -> dispatchClicked());
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                dispatchShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The ad's view; null once recycled. */
    public View getAdView() {
        return adView;
    }

    @Override
    protected void release() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
