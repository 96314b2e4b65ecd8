/*
 * Finds the date view and two listing text views of the lunar calendar block once under its root,
 * giving the owning view typed fields to set.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout view_forecast_lunar_calendar_layout (LunarCalendarView).
 */
public class ForecastLunarCalendarBinding extends ViewDataBinding {
  public final TextView tvDate;
  public final TextView tvFitting;
  public final TextView tvTaboo;

  public ForecastLunarCalendarBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvDate = root.findViewById(R.id.tvDate);
    // Both tvFitting and tvTaboo must be TextViews in the layout, or construction throws
    // ClassCastException.
    tvFitting = root.findViewById(R.id.tvFitting);
    tvTaboo = root.findViewById(R.id.tvTaboo);
  }
}
