/*
 * Looks up the dialog's cancel and confirm buttons once, at construction, so callers can attach
 * their listeners through these fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout dialog_add_city (TipDialog).
 */
public class AddCityDialogBinding extends ViewDataBinding {
  public final TextView btnCancel;
  public final TextView btnConfirm;

  public AddCityDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
    // A layout without this id makes the lookup return null, and the final field stays null.
    btnCancel = root.findViewById(R.id.btnCancel);
    btnConfirm = root.findViewById(R.id.btnConfirm);
  }
}
