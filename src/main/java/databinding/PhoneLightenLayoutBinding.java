/*
 * Resolves the back button, title, recycler view and empty-state text of one screen when the
 * binding is built. Callers reach them through final fields rather than searching the tree again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;

/** Binding of layout activity_phone_lighten_layout: the file scan screen (PhoneLighteningActivity). */
public class PhoneLightenLayoutBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final TextView titleText;
  public final RecyclerView recyclerView;
  public final TextView emptyView;

  /**
   * Fields are assigned only here. A layout lacking one of these ids keeps that field null for the
   * binding's whole life, so callers must cope with null or keep the ids in the layout.
   */
  public PhoneLightenLayoutBinding(DataBindingComponent component, View root) {
    super(component, root);
    backButton = root.findViewById(R.id.backButton);
    titleText = root.findViewById(R.id.titleText);
    recyclerView = root.findViewById(R.id.recyclerView);
    emptyView = root.findViewById(R.id.emptyView);
  }
}
