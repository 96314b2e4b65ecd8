package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_single_permission. No code reaches a view inside it, so the binding holds only its root.
 */
public class SinglePermissionDialogBinding extends ViewDataBinding {
  public SinglePermissionDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
