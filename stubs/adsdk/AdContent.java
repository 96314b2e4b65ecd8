// Stand-in for the ad SDK's fragment ad (imported as adsdk.AdContent): an ad shown as a fragment.
// It is shown when its fragment first resumes and closed when its fragment is destroyed.
package adsdk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.zenralix.uniads.UniAds;

public class AdContent extends UniAds {
    private Fragment adsFragment;

    public AdContent(Fragment adsFragment) {
        this.adsFragment = adsFragment;
        adsFragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                dispatchShown();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                dispatchClosed();
            }
        });
    }

    /** The ad's fragment; null once recycled. */
    public Fragment getAdsFragment() {
        return adsFragment;
    }

    @Override
    protected void release() {
        Fragment fragment = adsFragment;
        adsFragment = null;
        if (fragment != null && fragment.isAdded() && !fragment.isRemoving()) {
            FragmentManager manager = fragment.getParentFragmentManager();
            if (!manager.isDestroyed()) {
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }
}
