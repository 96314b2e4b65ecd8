/*
 * Exposes the row's single list, found once from root. Its type is RecyclerViewAtViewPager2, so a
 * provider can use it without a cast.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.widget.RecyclerViewAtViewPager2;

/** Binding of layout adapter_air_content_15_days: the 15-day air quality row (DaysAqiProvider). */
public class AirContent15DaysBinding extends ViewDataBinding {
  public final RecyclerViewAtViewPager2 recyclerView;

  public AirContent15DaysBinding(DataBindingComponent component, View root) {
    super(component, root);
    // A layout without this id would leave recyclerView null.
    recyclerView = root.findViewById(R.id.recyclerView);
  }
}
