/*
 * Exposes the close button and the list of the AQI description screen, looked up once under the
 * given root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;

/** Binding of layout activity_aqi_describe: the AQI level description screen (AqiDescribeActivity). */
public class AqiDescribeBinding extends ViewDataBinding {
  public final ImageView btnClose;
  public final RecyclerView recyclerView;

  public AqiDescribeBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The found view is cast to ImageView, so a view of another type under btnClose throws
    // ClassCastException while the binding is built.
    btnClose = root.findViewById(R.id.btnClose);
    recyclerView = root.findViewById(R.id.recyclerView);
  }
}
