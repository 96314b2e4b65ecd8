/*
 * Finds a frame, three option text views, an edit text and a confirm button under a dialog root.
 * It keeps each in a final field so the dialog code can read the input and react to the choices.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout dialog_share_introduction_layout: the share text dialog (InputDialog). */
public class ShareIntroductionDialogBinding extends ViewDataBinding {
  /**
   * The root frame is looked up by id like any other view. findViewById also tests root itself, so
   * if the root carries that id this field holds root.
   */
  public final FrameLayout rootFrame;
  public final TextView option1;
  public final TextView option2;
  public final TextView option3;
  /**
   * This is the only EditText in the binding; the other text fields are plain TextViews.
   */
  public final EditText inputEditText;
  public final TextView confirmButton;

  public ShareIntroductionDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
    rootFrame = root.findViewById(R.id.rootFrame);
    option1 = root.findViewById(R.id.option1);
    option2 = root.findViewById(R.id.option2);
    option3 = root.findViewById(R.id.option3);
    inputEditText = root.findViewById(R.id.inputEditText);
    confirmButton = root.findViewById(R.id.confirmButton);
  }
}
