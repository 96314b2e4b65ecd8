package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_web. No code reaches a view inside it, so the binding holds only its root.
 */
public class WebBinding extends ViewDataBinding {
  public WebBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
