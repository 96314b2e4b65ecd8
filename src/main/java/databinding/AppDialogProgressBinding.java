package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout app_dialog_progress. No code reaches a view inside it, so the binding holds only its root.
 */
public class AppDialogProgressBinding extends ViewDataBinding {
  public AppDialogProgressBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
