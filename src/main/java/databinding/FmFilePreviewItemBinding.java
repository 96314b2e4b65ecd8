package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_fm_file_preview. No code reaches a view inside it, so the binding holds only its root.
 */
public class FmFilePreviewItemBinding extends ViewDataBinding {
  public FmFilePreviewItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
