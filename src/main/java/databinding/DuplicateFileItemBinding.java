package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_dupliate_file_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class DuplicateFileItemBinding extends ViewDataBinding {
  public DuplicateFileItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
