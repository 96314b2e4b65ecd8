package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fm_news. No code reaches a view inside it, so the binding holds only its root.
 */
public class FmNewsBinding extends ViewDataBinding {
  public FmNewsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
