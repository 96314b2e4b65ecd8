package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_kill_virus_result_provider_view. No code reaches a view inside it, so the binding holds only its root.
 */
public class KillVirusResultProviderBinding extends ViewDataBinding {
  public KillVirusResultProviderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
