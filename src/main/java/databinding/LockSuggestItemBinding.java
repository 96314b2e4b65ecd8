package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout adapter_lock_fragment_suggest_item. No code reaches a view inside it, so the binding holds only its root.
 */
public class LockSuggestItemBinding extends ViewDataBinding {
  public LockSuggestItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
