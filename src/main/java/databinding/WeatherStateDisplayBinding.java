/*
 * Holds the views of the current weather block, each found once by id under the root given to the
 * constructor. There are four text views for temperature, title, subtitle and range, plus the
 * alert row's layout, icon and title. Callers fill or show them directly, and a field is null when
 * the layout lacks its id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout view_weather_state_display: the current weather block (WeatherStateDisplayView). */
public class WeatherStateDisplayBinding extends ViewDataBinding {
  public final TextView temperatureText;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView rangeText;
  public final LinearLayout alertLayout;
  public final ImageView alarmIcon;
  public final TextView alertTitle;

  public WeatherStateDisplayBinding(DataBindingComponent component, View root) {
    super(component, root);
    temperatureText = root.findViewById(R.id.temperatureText);
    titleText = root.findViewById(R.id.titleText);
    subtitleText = root.findViewById(R.id.subtitleText);
    rangeText = root.findViewById(R.id.rangeText);
    alertLayout = root.findViewById(R.id.alertLayout);
    alarmIcon = root.findViewById(R.id.alarmIcon);
    alertTitle = root.findViewById(R.id.alertTitle);
  }
}
