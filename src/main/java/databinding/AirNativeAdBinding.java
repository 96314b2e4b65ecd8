package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout adapter_air_native_ad: the native ad row of the air quality list (AdProvider). */
public class AirNativeAdBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public AirNativeAdBinding(DataBindingComponent component, View root) {
    super(component, root);
    adContainer = root.findViewById(R.id.adContainer);
  }
}
