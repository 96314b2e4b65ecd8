/*
 * Exposes one media group row, with a title, a size label and two preview images. All four are
 * found once under the row's root so a binder can refresh them without repeated tree searches.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout item_fm_clean_layout (MediaGroupViewBinder).
 */
public class FmCleanItemBinding extends ViewDataBinding {
  public final TextView tvTitle;
  public final TextView tvSize;
  public final ImageView ivPreview1;
  public final ImageView ivPreview2;

  public FmCleanItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvTitle = root.findViewById(R.id.tvTitle);
    tvSize = root.findViewById(R.id.tvSize);
    // The two previews have separate ids, and ivPreview1 and ivPreview2 must both exist in the
    // layout or the matching field stays null.
    ivPreview1 = root.findViewById(R.id.ivPreview1);
    ivPreview2 = root.findViewById(R.id.ivPreview2);
  }
}
