package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout activity_life_index_details: the city name, the no-data text and the rows of life indexes.
 */
public class LifeIndexDetailsBinding extends ViewDataBinding {
  public final TextView tvCity;
  public final TextView tvEmpty;
  public final LinearLayout llRows;

  public LifeIndexDetailsBinding(DataBindingComponent component, View root) {
    super(component, root);
    this.tvCity = root.findViewById(R.id.tvCity);
    this.tvEmpty = root.findViewById(R.id.tvEmpty);
    this.llRows = root.findViewById(R.id.llRows);
  }
}
