/*
 * Looks up the 24-hour row's only list once from root. It is typed as RecyclerViewAtViewPager2,
 * matching the 15-day row's binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.widget.RecyclerViewAtViewPager2;

/** Binding of layout adapter_air_content_24_hours: the 24-hour air quality row (Hours24Provider). */
public class AirContent24HoursBinding extends ViewDataBinding {
  public final RecyclerViewAtViewPager2 recyclerView;

  public AirContent24HoursBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The lookup runs once at construction; the field is final and never changes after that.
    recyclerView = root.findViewById(R.id.recyclerView);
  }
}
