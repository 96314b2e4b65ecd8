package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_progress: the loading dialog (LoadingDialogHelper); only its root is used. */
public class ProgressDialogBinding extends ViewDataBinding {
  public ProgressDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
