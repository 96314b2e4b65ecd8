package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_choose_location. No code reaches a view inside it, so the binding holds only its root.
 */
public class ChooseLocationBinding extends ViewDataBinding {
  public ChooseLocationBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
