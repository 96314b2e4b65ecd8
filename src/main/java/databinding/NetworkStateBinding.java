/*
 * Finds a progress bar and two text views under the given root once, at construction, and keeps
 * them in final public fields for callers to use.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout view_network_state_layout (NetworkStateView).
 */
public class NetworkStateBinding extends ViewDataBinding {
  public final ProgressBar progressBar;
  public final TextView tvState;
  public final TextView btnReload;

  /**
   * Each lookup searches root and its descendants. An id absent from the layout leaves its field
   * null, and a view of another type under that id throws ClassCastException here.
   */
  public NetworkStateBinding(DataBindingComponent component, View root) {
    super(component, root);
    progressBar = root.findViewById(R.id.progressBar);
    tvState = root.findViewById(R.id.tvState);
    btnReload = root.findViewById(R.id.btnReload);
  }
}
