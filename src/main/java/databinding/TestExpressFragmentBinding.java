package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_test_express. No code reaches a view inside it, so the binding holds only its root.
 */
public class TestExpressFragmentBinding extends ViewDataBinding {
  public TestExpressFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
