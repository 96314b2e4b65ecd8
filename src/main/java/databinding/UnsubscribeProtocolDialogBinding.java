package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_unsubscribe_protocol. No code reaches a view inside it, so the binding holds only its root.
 */
public class UnsubscribeProtocolDialogBinding extends ViewDataBinding {
  public UnsubscribeProtocolDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
