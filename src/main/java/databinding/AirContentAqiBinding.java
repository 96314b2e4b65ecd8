/*
 * Collects the six pollutant cells of the row, one AirPollutantItemView per id, each looked up
 * from root once at construction. A provider fills them one by one.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.air.widget.AirPollutantItemView;

/** Binding of layout adapter_air_content_aqi: the pollutant row of the air quality list (AqiProvider). */
public class AirContentAqiBinding extends ViewDataBinding {
  public final AirPollutantItemView pm25;
  public final AirPollutantItemView pm10;
  public final AirPollutantItemView so2;
  public final AirPollutantItemView no2;
  public final AirPollutantItemView o3;
  public final AirPollutantItemView co;

  public AirContentAqiBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Each field carries its id's name, so a caller picks a cell by name; where the cell sits on
    // screen is decided by the layout.
    pm25 = root.findViewById(R.id.pm25);
    pm10 = root.findViewById(R.id.pm10);
    so2 = root.findViewById(R.id.so2);
    no2 = root.findViewById(R.id.no2);
    o3 = root.findViewById(R.id.o3);
    co = root.findViewById(R.id.co);
  }
}
