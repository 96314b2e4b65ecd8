package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_opt_result. No code reaches a view inside it, so the binding holds only its root.
 */
public class OptResultBinding extends ViewDataBinding {
  public OptResultBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
