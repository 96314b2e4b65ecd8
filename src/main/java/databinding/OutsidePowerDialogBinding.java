package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_outside_power. No code reaches a view inside it, so the binding holds only its root.
 */
public class OutsidePowerDialogBinding extends ViewDataBinding {
  public OutsidePowerDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
