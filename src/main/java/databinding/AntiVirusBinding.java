package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_anti_virus: a titled screen with no content, so the binding holds only its root.
 */
public class AntiVirusBinding extends ViewDataBinding {
  public AntiVirusBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
