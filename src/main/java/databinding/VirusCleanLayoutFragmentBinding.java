package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_virus_clean_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class VirusCleanLayoutFragmentBinding extends ViewDataBinding {
  public VirusCleanLayoutFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
