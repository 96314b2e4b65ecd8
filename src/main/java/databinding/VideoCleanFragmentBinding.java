package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_video_clean_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class VideoCleanFragmentBinding extends ViewDataBinding {
  public VideoCleanFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
