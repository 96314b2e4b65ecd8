/*
 * Keeps two views of a layout found under its root: a status bar placeholder and a frame used as a
 * container. Both are fixed at construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout activity_splash: the splash screen (SplashActivity). */
public class SplashBinding extends ViewDataBinding {
  /**
   * The status bar view is a plain View, so any view class under that id fits.
   */
  public final View statusBarView;
  public final FrameLayout adContainer;

  public SplashBinding(DataBindingComponent component, View root) {
    super(component, root);
    statusBarView = root.findViewById(R.id.statusBarView);
    adContainer = root.findViewById(R.id.adContainer);
  }
}
