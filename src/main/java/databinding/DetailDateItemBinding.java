/*
 * Keeps one detail cell's title and value views, found once per inflated cell so that each bind
 * only sets text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout item_detail_date_layout (DetailAdapter).
 */
public class DetailDateItemBinding extends ViewDataBinding {
  public final TextView tvValue;
  public final TextView tvTitle;

  public DetailDateItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The view is cast to TextView, so a different view type under this id makes construction
    // fail.
    tvValue = root.findViewById(R.id.tvValue);
    tvTitle = root.findViewById(R.id.tvTitle);
  }
}
