package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_play_way. No code reaches a view inside it, so the binding holds only its root.
 */
public class PlayWayFragmentBinding extends ViewDataBinding {
  public PlayWayFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
