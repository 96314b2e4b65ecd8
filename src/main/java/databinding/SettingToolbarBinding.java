package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_setting_toolbar_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class SettingToolbarBinding extends ViewDataBinding {
  public SettingToolbarBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
