/*
 * Wraps the choose-city screen's root and finds its one container once, so code can place the city
 * list in flContainer.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout activity_choose_city: the container of the city list.
 */
public class ChooseCityBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  public ChooseCityBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Null when the root holds no view with this id.
    this.flContainer = root.findViewById(R.id.flContainer);
  }
}
