package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout main_dialog_wifi_state. No code reaches a view inside it, so the binding holds only its root.
 */
public class MainWifiStateDialogBinding extends ViewDataBinding {
  public MainWifiStateDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
