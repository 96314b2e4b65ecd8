package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_clean_toolbar_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class CleanToolbarBinding extends ViewDataBinding {
  public CleanToolbarBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
