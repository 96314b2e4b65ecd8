/*
 * Holds the single recycler view of a page, found once by id under the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;

/** Binding of layout fragment_tool_manager: the tools page (ToolManagerFragment). */
public class ToolManagerFragmentBinding extends ViewDataBinding {
  public final RecyclerView toolRecycler;

  /**
   * A missing toolRecycler id leaves the field null, so later adapter setup on it would throw.
   */
  public ToolManagerFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    toolRecycler = root.findViewById(R.id.toolRecycler);
  }
}
