/*
 * Holds direct references to the views of the hourly forecast card, each found once by id under
 * the root given to the constructor, so callers can set them without searching the tree again. The
 * four text views take single readings and the list holds the hours.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;

/** Binding of layout view_weather_hour_state_display: the hourly forecast card (WeatherHourStateDisplay). */
public class WeatherHourStateDisplayBinding2 extends ViewDataBinding {
  /**
   * Each field is null when the layout has no view with its id, because findViewById returns null
   * on a miss.
   */
  public final TextView temperatureText;
  public final TextView humidityText;
  public final TextView pressureText;
  public final TextView aqiText;
  public final RecyclerView recyclerView;

  public WeatherHourStateDisplayBinding2(DataBindingComponent component, View root) {
    super(component, root);
    temperatureText = root.findViewById(R.id.temperatureText);
    humidityText = root.findViewById(R.id.humidityText);
    pressureText = root.findViewById(R.id.pressureText);
    aqiText = root.findViewById(R.id.aqiText);
    recyclerView = root.findViewById(R.id.recyclerView);
  }
}
