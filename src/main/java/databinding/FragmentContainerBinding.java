package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_fragment_container. No code reaches a view inside it, so the binding holds only its root.
 */
public class FragmentContainerBinding extends ViewDataBinding {
  public FragmentContainerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
