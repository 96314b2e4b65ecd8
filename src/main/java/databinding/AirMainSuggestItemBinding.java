/*
 * Holds the icon, name and level views of one suggestion row, each looked up once in the
 * constructor so an adapter can fill them on every bind without searching the tree again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout adapter_air_main_fragment_suggest_item (SuggestionListAdapter).
 */
public class AirMainSuggestItemBinding extends ViewDataBinding {
  public final ImageView ivIcon;
  public final TextView tvName;
  public final TextView tvLevel;

  public AirMainSuggestItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // A view with this id is cast to ImageView here, so a different view type in the layout throws
    // ClassCastException.
    ivIcon = root.findViewById(R.id.ivIcon);
    tvName = root.findViewById(R.id.tvName);
    tvLevel = root.findViewById(R.id.tvLevel);
  }
}
