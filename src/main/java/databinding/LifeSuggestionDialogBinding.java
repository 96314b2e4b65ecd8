/*
 * Holds the six views of the life suggestion dialog: an icon, the title, location, info and
 * suggestion texts, and a confirm view. Each is looked up once under the dialog's root so they can
 * be filled in one pass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout dialog_life_suggestion (AirSuggestDialog).
 */
public class LifeSuggestionDialogBinding extends ViewDataBinding {
  public final ImageView ivIcon;
  public final TextView tvTitle;
  public final TextView tvLocation;
  public final TextView tvInfo;
  public final TextView tvSuggest;
  public final TextView btnConfirm;

  public LifeSuggestionDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivIcon = root.findViewById(R.id.ivIcon);
    tvTitle = root.findViewById(R.id.tvTitle);
    tvLocation = root.findViewById(R.id.tvLocation);
    tvInfo = root.findViewById(R.id.tvInfo);
    tvSuggest = root.findViewById(R.id.tvSuggest);
    // btnConfirm is typed as TextView, so a Button under this id still casts, because Button
    // extends TextView.
    btnConfirm = root.findViewById(R.id.btnConfirm);
  }
}
