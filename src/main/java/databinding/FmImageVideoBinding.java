package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_fm_image_video. No code reaches a view inside it, so the binding holds only its root.
 */
public class FmImageVideoBinding extends ViewDataBinding {
  public FmImageVideoBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
