package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_video_clean_inner. No code reaches a view inside it, so the binding holds only its root.
 */
public class VideoCleanInnerFragmentBinding extends ViewDataBinding {
  public VideoCleanInnerFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
