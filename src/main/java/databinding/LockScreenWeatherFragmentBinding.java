package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_lock_screen_weather. No code reaches a view inside it, so the binding holds only its root.
 */
public class LockScreenWeatherFragmentBinding extends ViewDataBinding {
  public LockScreenWeatherFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
