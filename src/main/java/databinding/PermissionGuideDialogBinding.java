package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_permission_guide. No code reaches a view inside it, so the binding holds only its root.
 */
public class PermissionGuideDialogBinding extends ViewDataBinding {
  public PermissionGuideDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
