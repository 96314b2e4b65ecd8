/*
 * Holds the three texts of one AQI level row: its level, its value range and its description. Each
 * is found by id from root at construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout adapter_air_describe_item (AqiDescribeAdapter).
 */
public class AirDescribeItemBinding extends ViewDataBinding {
  public final TextView tvLevel;
  public final TextView tvRange;
  public final TextView tvDescription;

  public AirDescribeItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The lookups run only here, so an adapter that keeps this binding only sets text on these
    // fields.
    tvLevel = root.findViewById(R.id.tvLevel);
    tvRange = root.findViewById(R.id.tvRange);
    tvDescription = root.findViewById(R.id.tvDescription);
  }
}
