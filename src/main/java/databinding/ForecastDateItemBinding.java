/*
 * Keeps the weekday, date, icon and temperature views of one day row. Each is looked up once when
 * the row's root is wrapped, so rebinding only sets content.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout item_forecast_date_layout (DayAdapter).
 */
public class ForecastDateItemBinding extends ViewDataBinding {
  public final TextView tvWeek;
  public final TextView tvDate;
  public final ImageView ivIcon;
  public final TextView tvTemperature;

  public ForecastDateItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvWeek = root.findViewById(R.id.tvWeek);
    tvDate = root.findViewById(R.id.tvDate);
    // Each row has its own root, so rows that use the same ids never share views.
    ivIcon = root.findViewById(R.id.ivIcon);
    tvTemperature = root.findViewById(R.id.tvTemperature);
  }
}
