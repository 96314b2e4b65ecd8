package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_setting: a titled screen with no content, so the binding holds only its root.
 */
public class SettingBinding extends ViewDataBinding {
  public SettingBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
