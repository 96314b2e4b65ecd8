/*
 * Keeps the name view of one city row, found once per inflated row so each rebind only sets text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout adapter_choose_item: one city's name.
 */
public class ChooseItemBinding extends ViewDataBinding {
  public final TextView tvCityName;

  public ChooseItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Null if this row layout lacks tvCityName.
    this.tvCityName = root.findViewById(R.id.tvCityName);
  }
}
