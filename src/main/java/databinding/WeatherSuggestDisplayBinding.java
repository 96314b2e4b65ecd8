/*
 * Holds the views of the almanac and air quality card, each found once by id under the root given
 * to the constructor. The calendar group is the flCalendar layout with a title and the fitting and
 * taboo texts. The air quality group is airQualityButton, a LinearLayout rather than a Button,
 * with text, level and tip views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout view_weather_suggest_display: the almanac and air quality card (WeatherSuggestDisplayView). */
public class WeatherSuggestDisplayBinding extends ViewDataBinding {
  /**
   * A field is null when the layout has no view with its id.
   */
  public final LinearLayout flCalendar;
  public final TextView calendarTitle;
  public final TextView fittingText;
  public final TextView tabooText;
  public final LinearLayout airQualityButton;
  public final TextView airQualityText;
  public final TextView airQualityLevel;
  public final TextView airQualityTip;

  public WeatherSuggestDisplayBinding(DataBindingComponent component, View root) {
    super(component, root);
    flCalendar = root.findViewById(R.id.flCalendar);
    calendarTitle = root.findViewById(R.id.calendarTitle);
    fittingText = root.findViewById(R.id.fittingText);
    tabooText = root.findViewById(R.id.tabooText);
    airQualityButton = root.findViewById(R.id.airQualityButton);
    airQualityText = root.findViewById(R.id.airQualityText);
    airQualityLevel = root.findViewById(R.id.airQualityLevel);
    airQualityTip = root.findViewById(R.id.airQualityTip);
  }
}
