package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_news_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class NewsLayoutBinding extends ViewDataBinding {
  public NewsLayoutBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
