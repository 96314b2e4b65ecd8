package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_choose_city. No code reaches a view inside it, so the binding holds only its root.
 */
public class ChooseCityFragmentBinding extends ViewDataBinding {
  public ChooseCityFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
