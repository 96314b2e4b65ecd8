package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_fm_preview. No code reaches a view inside it, so the binding holds only its root.
 */
public class FmPreviewBinding extends ViewDataBinding {
  public FmPreviewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
