package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_add_weather. No code reaches a view inside it, so the binding holds only its root.
 */
public class AddWeatherBinding extends ViewDataBinding {
  public AddWeatherBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
