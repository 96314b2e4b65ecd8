package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_back. No code reaches a view inside it, so the binding holds only its root.
 */
public class BackDialogBinding extends ViewDataBinding {
  public BackDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
