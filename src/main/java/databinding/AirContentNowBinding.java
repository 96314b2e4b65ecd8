/*
 * Gathers the current-AQI row's views, found by id from root once: the update time, the AQI
 * animation and three text lines.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralveria.server.ctslink.R;

/** Binding of layout adapter_air_content_now: the current AQI row of the air quality list (NowProvider). */
public class AirContentNowBinding extends ViewDataBinding {
  public final TextView tvUpdateTime;
  /**
   * This is a plain LottieAnimationView, so the row's animation is loaded and played through the
   * Lottie API, not through this binding.
   */
  public final LottieAnimationView lottieAqi;
  public final TextView tvAqi;
  public final TextView tvAirState;
  public final TextView tvAirDesc;

  public AirContentNowBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvUpdateTime = root.findViewById(R.id.tvUpdateTime);
    lottieAqi = root.findViewById(R.id.lottieAqi);
    tvAqi = root.findViewById(R.id.tvAqi);
    tvAirState = root.findViewById(R.id.tvAirState);
    tvAirDesc = root.findViewById(R.id.tvAirDesc);
  }
}
