/*
 * Gives the life index card its one reached view, the list, found once by id under the card's
 * root. The field is null when the layout lacks that id.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;

/** Binding of layout view_weather_life_index_layout: the life index card (WeatherLifeIndexDisplay). */
public class WeatherLifeIndexViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public WeatherLifeIndexViewBinding(DataBindingComponent component, View root) {
    super(component, root);
    recyclerView = root.findViewById(R.id.recyclerView);
  }
}
