package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_anti_virus_result. No code reaches a view inside it, so the binding holds only its root.
 */
public class AntiVirusResultItemBinding extends ViewDataBinding {
  public AntiVirusResultItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
