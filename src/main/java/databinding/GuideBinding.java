package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_guide. No code reaches a view inside it, so the binding holds only its root.
 */
public class GuideBinding extends ViewDataBinding {
  public GuideBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
