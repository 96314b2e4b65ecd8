package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_saving_battery_result_provider. No code reaches a view inside it, so the binding holds only its root.
 */
public class SavingBatteryResultProviderBinding extends ViewDataBinding {
  public SavingBatteryResultProviderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
