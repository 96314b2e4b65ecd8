package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout adapter_add_city_preview_item. No code reaches a view inside it, so the binding holds only its root.
 */
public class AddCityPreviewItemBinding extends ViewDataBinding {
  public AddCityPreviewItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
