/*
 * Binds the main screen's tab pages container and its four tab views, each found once under the
 * activity root. The tabs are TextViews, and this binding sets no listener or selected state on
 * them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout activity_main: the tab pages' container and the four tabs.
 */
public class MainBinding2 extends ViewDataBinding {
  public final FrameLayout fragmentContainer;
  public final TextView tabHome;
  public final TextView tabForecast;
  public final TextView tabAir;
  public final TextView tabTool;

  public MainBinding2(DataBindingComponent component, View root) {
    super(component, root);
    // Null if the layout lacks fragmentContainer, so any code that places pages here needs that id
    // present.
    this.fragmentContainer = root.findViewById(R.id.fragmentContainer);
    this.tabHome = root.findViewById(R.id.tabHome);
    this.tabForecast = root.findViewById(R.id.tabForecast);
    this.tabAir = root.findViewById(R.id.tabAir);
    this.tabTool = root.findViewById(R.id.tabTool);
  }
}
