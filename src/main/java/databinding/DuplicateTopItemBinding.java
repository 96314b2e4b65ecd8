package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_duplicate_top_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class DuplicateTopItemBinding extends ViewDataBinding {
  public DuplicateTopItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
