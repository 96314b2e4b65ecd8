package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_search_city. No code reaches a view inside it, so the binding holds only its root.
 */
public class SearchCityBinding extends ViewDataBinding {
  public SearchCityBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
