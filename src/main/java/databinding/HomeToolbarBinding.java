/*
 * Exposes seven toolbar views: add and more icons, the location row with its icon and city text, a
 * page indicator and a no-location hint. HomeFragmentBinding builds it on the toolbar subtree, so
 * every lookup stays inside that subtree.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;
import me.relex.circleindicator.CircleIndicator;

/** Binding of layout view_home_toolbar_layout: the home page's toolbar, included by fragment_home_layout. */
public class HomeToolbarBinding extends ViewDataBinding {
  public final ImageView ivAdd;
  public final LinearLayout llLocation;
  public final ImageView ivLocation;
  public final TextView tvCity;
  public final ImageView ivMore;
  public final CircleIndicator circleIndicator;
  public final TextView tvNotLocationHint;

  /**
   * Each lookup calls a method on root, so a null root makes construction throw.
   */
  public HomeToolbarBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivAdd = root.findViewById(R.id.ivAdd);
    llLocation = root.findViewById(R.id.llLocation);
    ivLocation = root.findViewById(R.id.ivLocation);
    tvCity = root.findViewById(R.id.tvCity);
    ivMore = root.findViewById(R.id.ivMore);
    // The layout element under circleIndicator must be a CircleIndicator, or the cast throws
    // ClassCastException.
    circleIndicator = root.findViewById(R.id.circleIndicator);
    tvNotLocationHint = root.findViewById(R.id.tvNotLocationHint);
  }
}
