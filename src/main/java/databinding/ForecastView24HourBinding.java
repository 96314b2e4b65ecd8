/*
 * Holds the sunrise and sunset texts and the LinearLayout that takes the hourly cells. The
 * container starts with whatever children the layout gives it, because this binding adds none.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout view_forecast_weather_24_hour_view (Forecast24HourView).
 */
public class ForecastView24HourBinding extends ViewDataBinding {
  public final TextView tvSunrise;
  public final TextView tvSunset;
  public final LinearLayout llHours;

  public ForecastView24HourBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvSunrise = root.findViewById(R.id.tvSunrise);
    tvSunset = root.findViewById(R.id.tvSunset);
    // llHours is a LinearLayout, so the cells appear in the order they are added.
    llHours = root.findViewById(R.id.llHours);
  }
}
