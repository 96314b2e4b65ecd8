package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_ad_setup. No code reaches a view inside it, so the binding holds only its root.
 */
public class AdSetupBinding extends ViewDataBinding {
  public AdSetupBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
