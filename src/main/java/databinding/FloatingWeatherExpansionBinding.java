package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_floating_weather_expansion_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class FloatingWeatherExpansionBinding extends ViewDataBinding {
  public FloatingWeatherExpansionBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
