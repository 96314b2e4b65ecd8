package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_duplicate_file. No code reaches a view inside it, so the binding holds only its root.
 */
public class DuplicateFileBinding extends ViewDataBinding {
  public DuplicateFileBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
