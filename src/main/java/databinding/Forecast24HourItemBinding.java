/*
 * Holds the time, icon and temperature views of one hour cell, found once so that each inflated
 * cell can be filled without further lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout item_forecast_weather_24_hour_view (Forecast24HourView).
 */
public class Forecast24HourItemBinding extends ViewDataBinding {
  public final TextView tvTime;
  public final ImageView ivIcon;
  public final TextView tvTemperature;

  public Forecast24HourItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvTime = root.findViewById(R.id.tvTime);
    // The found view is cast to ImageView, so another view type under ivIcon throws
    // ClassCastException.
    ivIcon = root.findViewById(R.id.ivIcon);
    tvTemperature = root.findViewById(R.id.tvTemperature);
  }
}
