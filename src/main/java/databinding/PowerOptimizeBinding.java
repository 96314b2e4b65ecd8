package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout power_optimize_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class PowerOptimizeBinding extends ViewDataBinding {
  public PowerOptimizeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
