package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout power_save_layout: a titled screen with no content, so the binding holds only its root.
 */
public class PowerSaveBinding extends ViewDataBinding {
  public PowerSaveBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
