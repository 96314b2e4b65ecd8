package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_outside_weather_alarm. No code reaches a view inside it, so the binding holds only its root.
 */
public class OutsideWeatherAlarmDialogBinding extends ViewDataBinding {
  public OutsideWeatherAlarmDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
