package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_duplicate_content. No code reaches a view inside it, so the binding holds only its root.
 */
public class DuplicateContentItemBinding extends ViewDataBinding {
  public DuplicateContentItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
