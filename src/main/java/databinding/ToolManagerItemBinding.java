/*
 * Finds the icon, title, subtitle and description views of one list row under its root. It keeps
 * them in final fields for the adapter that fills the row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout adapter_tool_manager_item: one row of the tools list (ToolAdapter). */
public class ToolManagerItemBinding extends ViewDataBinding {
  public final ImageView icon;
  public final TextView title;
  public final TextView subtitle;
  public final TextView description;

  /**
   * Doing the four lookups here, once per binding, lets a caller reuse the fields instead of
   * searching the row each time it fills it.
   */
  public ToolManagerItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    icon = root.findViewById(R.id.icon);
    title = root.findViewById(R.id.title);
    subtitle = root.findViewById(R.id.subtitle);
    description = root.findViewById(R.id.description);
  }
}
