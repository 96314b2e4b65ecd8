/*
 * Holds the icon, name and level views of one life index row. Each is found once by id under the
 * row's root, so an adapter can fill them for every item the row is reused for.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout item_weather_life_index_layout (LifeIndexAdapter).
 */
public class WeatherLifeIndexItemBinding extends ViewDataBinding {
  public final ImageView ivIcon;
  public final TextView tvName;
  public final TextView tvLevel;

  public WeatherLifeIndexItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivIcon = root.findViewById(R.id.ivIcon);
    tvName = root.findViewById(R.id.tvName);
    tvLevel = root.findViewById(R.id.tvLevel);
  }
}
