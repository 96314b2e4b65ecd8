/*
 * Holds two tab text views and one recycler view of a card layout, found once under its root.
 * Callers can switch tabs and fill the list through these fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;

/** Binding of layout view_weather_day_state_display: the daily forecast card (WeatherDayStateDisplay). */
public class WeatherDayStateDisplayBinding2 extends ViewDataBinding {
  public final TextView dailyTab;
  public final TextView hourlyTab;
  public final RecyclerView recyclerView;

  /**
   * The recycler id is shared with other layouts' bindings. The search is limited to this root, so
   * only this card's list is found.
   */
  public WeatherDayStateDisplayBinding2(DataBindingComponent component, View root) {
    super(component, root);
    dailyTab = root.findViewById(R.id.dailyTab);
    hourlyTab = root.findViewById(R.id.hourlyTab);
    recyclerView = root.findViewById(R.id.recyclerView);
  }
}
