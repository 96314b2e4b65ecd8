/*
 * Holds four text views of a dialog layout: a title, a content text and two buttons. Each is found
 * once by id under the root and fixed in a final field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout dialog_permission_location (LocationPermissionDialog).
 */
public class PermissionLocationDialogBinding extends ViewDataBinding {
  public final TextView tvTitle;
  public final TextView tvContent;
  public final TextView btnCancel;
  public final TextView btnConfirm;

  /**
   * Java requires super(component, root) to run before the lookups. A null root makes the first
   * findViewById throw NullPointerException.
   */
  public PermissionLocationDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvTitle = root.findViewById(R.id.tvTitle);
    tvContent = root.findViewById(R.id.tvContent);
    btnCancel = root.findViewById(R.id.btnCancel);
    btnConfirm = root.findViewById(R.id.btnConfirm);
  }
}
