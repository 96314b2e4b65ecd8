package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_weather_detail_life_index_layout. No code reaches a view inside it, so the binding holds only its root.
 */
public class WeatherDetailLifeIndexItemBinding extends ViewDataBinding {
  public WeatherDetailLifeIndexItemBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
