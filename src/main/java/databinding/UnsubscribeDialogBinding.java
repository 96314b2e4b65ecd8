package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_unsubscribe. No code reaches a view inside it, so the binding holds only its root.
 */
public class UnsubscribeDialogBinding extends ViewDataBinding {
  public UnsubscribeDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
