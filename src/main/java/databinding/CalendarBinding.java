package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout activity_calendar: the city name, the no-data text and the rows of the day's calendar.
 */
public class CalendarBinding extends ViewDataBinding {
  public final TextView tvCity;
  public final TextView tvEmpty;
  public final LinearLayout llRows;

  public CalendarBinding(DataBindingComponent component, View root) {
    super(component, root);
    this.tvCity = root.findViewById(R.id.tvCity);
    this.tvEmpty = root.findViewById(R.id.tvEmpty);
    this.llRows = root.findViewById(R.id.llRows);
  }
}
