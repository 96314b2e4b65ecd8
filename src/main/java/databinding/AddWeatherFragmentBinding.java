/*
 * Resolves three views of the layout once from root and exposes them as final fields. Nothing here
 * switches between the list and the empty state; callers set their visibility.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout fragment_add_weather: the city list and its empty state with retry.
 */
public class AddWeatherFragmentBinding extends ViewDataBinding {
  public final RecyclerView rvCity;
  public final LinearLayout llEmpty;
  public final TextView tvRetry;

  public AddWeatherFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Each lookup searches root's subtree; an id missing from the layout leaves its field null.
    this.rvCity = root.findViewById(R.id.rvCity);
    this.llEmpty = root.findViewById(R.id.llEmpty);
    this.tvRetry = root.findViewById(R.id.tvRetry);
  }
}
