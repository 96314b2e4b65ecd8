package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_fm_other_file. No code reaches a view inside it, so the binding holds only its root.
 */
public class FmOtherFileItemBinding extends ViewDataBinding {
  public FmOtherFileItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
