package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_virus_clean. No code reaches a view inside it, so the binding holds only its root.
 */
public class VirusCleanFragmentBinding extends ViewDataBinding {
  public VirusCleanFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
