package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_lock_screen_top_fragment. No code reaches a view inside it, so the binding holds only its root.
 */
public class LockScreenTopFragmentBinding extends ViewDataBinding {
  public LockScreenTopFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
