/*
 * Finds the day name, date, weather icon, weather text, air quality text and temperature text of
 * one list row. Each is stored in a final field when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout item_weather_day_state_list_normal: one row of the daily forecast list (DailyForecastAdapter). */
public class WeatherDayStateListItemBinding extends ViewDataBinding {
  public final TextView dayNameText;
  public final TextView dateText;
  /**
   * The weather icon is the only ImageView here; the other five fields must be TextViews in the
   * layout.
   */
  public final ImageView weatherIcon;
  public final TextView weatherText;
  public final TextView airQualityText;
  public final TextView tempText;

  /**
   * Six lookups run once per row binding. An id missing from the row layout leaves that field
   * null.
   */
  public WeatherDayStateListItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    dayNameText = root.findViewById(R.id.dayNameText);
    dateText = root.findViewById(R.id.dateText);
    weatherIcon = root.findViewById(R.id.weatherIcon);
    weatherText = root.findViewById(R.id.weatherText);
    airQualityText = root.findViewById(R.id.airQualityText);
    tempText = root.findViewById(R.id.tempText);
  }
}
