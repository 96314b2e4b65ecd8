package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralveria.server.ctslink.R;

/** Binding of layout adapter_air_content_express: the express ad row of the air quality list (ExpressProvider). */
public class AirContentExpressBinding extends ViewDataBinding {
  public final ViewPager vp;

  public AirContentExpressBinding(DataBindingComponent component, View root) {
    super(component, root);
    vp = root.findViewById(R.id.vp);
  }
}
