package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_virus_scan_result. No code reaches a view inside it, so the binding holds only its root.
 */
public class VirusScanResultFragmentBinding extends ViewDataBinding {
  public VirusScanResultFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
