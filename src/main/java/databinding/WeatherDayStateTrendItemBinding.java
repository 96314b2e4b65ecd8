/*
 * Resolves one trend row's day and night texts and icons, a temperature trend view, a description
 * and an air quality text under its root. It keeps each in a final field for the adapter that
 * fills the row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.widget.TemperatureTrendView;

/** Binding of layout item_weather_day_state_trend_normal: one day of the daily trend list (DailyTrendAdapter). */
public class WeatherDayStateTrendItemBinding extends ViewDataBinding {
  public final TextView dayNameText;
  public final TextView dateText;
  public final TextView dayWeatherText;
  public final ImageView dayIcon;
  /**
   * The trend view is cast to TemperatureTrendView. The layout must place that class under this
   * id, or construction throws ClassCastException.
   */
  public final TemperatureTrendView trendView;
  public final ImageView nightIcon;
  public final TextView nightWeatherText;
  public final TextView descriptionText;
  public final TextView airQualityText;

  /**
   * The lookups follow the declaration order of the fields. Each is done once, so a row reused by
   * its adapter keeps the same view references.
   */
  public WeatherDayStateTrendItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    dayNameText = root.findViewById(R.id.dayNameText);
    dateText = root.findViewById(R.id.dateText);
    dayWeatherText = root.findViewById(R.id.dayWeatherText);
    dayIcon = root.findViewById(R.id.dayIcon);
    trendView = root.findViewById(R.id.trendView);
    nightIcon = root.findViewById(R.id.nightIcon);
    nightWeatherText = root.findViewById(R.id.nightWeatherText);
    descriptionText = root.findViewById(R.id.descriptionText);
    airQualityText = root.findViewById(R.id.airQualityText);
  }
}
