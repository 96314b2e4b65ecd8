package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout adapter_life_index_detail_item. No code reaches a view inside it, so the binding holds only its root.
 */
public class LifeIndexDetailItemBinding extends ViewDataBinding {
  public LifeIndexDetailItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
