package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_feed_back. No code reaches a view inside it, so the binding holds only its root.
 */
public class FeedBackBinding extends ViewDataBinding {
  public FeedBackBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
