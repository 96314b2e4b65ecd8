package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout main_activity_fragment_container. No code reaches a view inside it, so the binding holds only its root.
 */
public class MainFragmentContainerBinding extends ViewDataBinding {
  public MainFragmentContainerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
