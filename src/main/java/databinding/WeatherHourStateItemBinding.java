/*
 * Holds the views of one hour row of the forecast list. Each is found once by id under the row's
 * root, so an adapter can refill them every time the row is reused for another hour.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout item_weather_hour_state_layout: one hour of the hourly forecast (HourlyAdapter). */
public class WeatherHourStateItemBinding extends ViewDataBinding {
  public final TextView timeText;
  /**
   * Like the text fields, this is null if the row layout lacks its id.
   */
  public final ImageView weatherIcon;
  public final TextView tempText;
  public final TextView detailText;

  public WeatherHourStateItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    timeText = root.findViewById(R.id.timeText);
    weatherIcon = root.findViewById(R.id.weatherIcon);
    tempText = root.findViewById(R.id.tempText);
    detailText = root.findViewById(R.id.detailText);
  }
}
