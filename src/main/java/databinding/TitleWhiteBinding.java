package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout title_white_layout: no code reaches a view inside it, so the binding holds only its root.
 */
public class TitleWhiteBinding extends ViewDataBinding {
  public TitleWhiteBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
