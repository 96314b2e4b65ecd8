/*
 * Holds the delete dialog's four views, a title, a message and two action texts, each looked up
 * once so a caller can set their text or listeners without searching.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout dialog_delete_confirm_layout: the delete confirmation dialog (DeletePromptDialog). */
public class DeleteConfirmDialogBinding extends ViewDataBinding {
  public final TextView titleText;
  public final TextView contentText;
  public final TextView cancelButton;
  public final TextView confirmButton;

  public DeleteConfirmDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Each lookup searches only under root. An id missing from this layout leaves its field null,
    // and a later call on that field throws NullPointerException.
    titleText = root.findViewById(R.id.titleText);
    contentText = root.findViewById(R.id.contentText);
    cancelButton = root.findViewById(R.id.cancelButton);
    confirmButton = root.findViewById(R.id.confirmButton);
  }
}
