/*
 * Binds the home page, with a content frame, an animation view, an image view, an overlay
 * animation, a pager, a network state view and a nested toolbar binding. The plain views are
 * looked up once under the page root, while the toolbar gets its own binding object built on the
 * subtree with id toolbar.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.widget.NetworkStateView;
import com.ralveria.server.ctslink.widget.WeatherLottieView;

/** Binding of layout fragment_home_layout: the home page (HomeFragment). */
public class HomeFragmentBinding extends ViewDataBinding {
  public final FrameLayout contentLayout;
  /**
   * ivAnim is the app's WeatherLottieView while ivOverlayView is a LottieAnimationView, and each
   * cast must match its layout element.
   */
  public final WeatherLottieView ivAnim;
  public final ImageView ivExcessiveView;
  public final LottieAnimationView ivOverlayView;
  public final HomeToolbarBinding toolbar;
  public final ViewPager pager;
  public final NetworkStateView networkStateView;

  public HomeFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    contentLayout = root.findViewById(R.id.contentLayout);
    ivAnim = root.findViewById(R.id.ivAnim);
    ivExcessiveView = root.findViewById(R.id.ivExcessiveView);
    ivOverlayView = root.findViewById(R.id.ivOverlayView);
    // The toolbar's ids are searched only inside the toolbar view, so views with the same ids
    // elsewhere on the page are never picked up. If no view has id toolbar, construction throws.
    toolbar = new HomeToolbarBinding(component, root.findViewById(R.id.toolbar));
    pager = root.findViewById(R.id.pager);
    networkStateView = root.findViewById(R.id.networkStateView);
  }
}
