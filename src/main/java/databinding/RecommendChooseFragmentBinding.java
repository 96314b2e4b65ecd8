package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_recommend_choose. No code reaches a view inside it, so the binding holds only its root.
 */
public class RecommendChooseFragmentBinding extends ViewDataBinding {
  public RecommendChooseFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
