package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout main_outside_dialog_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class MainOutsideDialogBinding extends ViewDataBinding {
  public MainOutsideDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
