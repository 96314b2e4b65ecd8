package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout adapter_air_map_detail_des_item. No code reaches a view inside it, so the binding holds only its root.
 */
public class AirMapDetailDesItemBinding extends ViewDataBinding {
  public AirMapDetailDesItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
