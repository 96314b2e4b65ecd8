package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_floating_weather_pack_up_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class FloatingWeatherPackUpBinding extends ViewDataBinding {
  public FloatingWeatherPackUpBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
