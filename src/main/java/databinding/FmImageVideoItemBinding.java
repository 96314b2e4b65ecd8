package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_fm_image_video. No code reaches a view inside it, so the binding holds only its root.
 */
public class FmImageVideoItemBinding extends ViewDataBinding {
  public FmImageVideoItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
