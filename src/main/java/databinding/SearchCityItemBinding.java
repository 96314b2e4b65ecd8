package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout adapter_search_city_item. No code reaches a view inside it, so the binding holds only its root.
 */
public class SearchCityItemBinding extends ViewDataBinding {
  public SearchCityItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
