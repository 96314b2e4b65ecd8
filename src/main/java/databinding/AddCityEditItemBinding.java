package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout adapter_add_city_edit_item. No code reaches a view inside it, so the binding holds only its root.
 */
public class AddCityEditItemBinding extends ViewDataBinding {
  public AddCityEditItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
