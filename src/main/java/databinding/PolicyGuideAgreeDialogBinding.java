/*
 * Finds the policy text, permission text and the confirm and deny text views of a consent layout
 * once. It stores them as final fields for the screen that drives them.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout dialog_policy_guide_agree: the privacy-policy consent screen (AgreeGuideActivity). */
public class PolicyGuideAgreeDialogBinding extends ViewDataBinding {
  public final TextView tvPolicyDesc;
  public final TextView tvPermissionDesc;
  public final TextView btnConfirm;
  public final TextView btnDeny;

  /**
   * The lookups run in the constructor after super. The fields are final, so they cannot be
   * rebound later if the layout changes.
   */
  public PolicyGuideAgreeDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvPolicyDesc = root.findViewById(R.id.tvPolicyDesc);
    tvPermissionDesc = root.findViewById(R.id.tvPermissionDesc);
    btnConfirm = root.findViewById(R.id.btnConfirm);
    btnDeny = root.findViewById(R.id.btnDeny);
  }
}
