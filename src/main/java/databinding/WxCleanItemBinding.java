package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout wx_clean_item_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class WxCleanItemBinding extends ViewDataBinding {
  public WxCleanItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
