/*
 * Holds the station row's views: the AirMapView, the RecyclerView list, and the bottom bar
 * llBottom with its expandTv text and expandIv image. Each is found once from root by id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.air.widget.AirMapView;

/** Binding of layout adapter_air_content_distance: the monitoring station row of the air quality list (AirStationContentProvider). */
public class AirContentDistanceBinding extends ViewDataBinding {
  public final AirMapView map;
  /**
   * This list is a plain RecyclerView, unlike the 15-day and 24-hour rows, which use
   * RecyclerViewAtViewPager2.
   */
  public final RecyclerView list;
  public final LinearLayout llBottom;
  public final TextView expandTv;
  public final ImageView expandIv;

  public AirContentDistanceBinding(DataBindingComponent component, View root) {
    super(component, root);
    map = root.findViewById(R.id.map);
    list = root.findViewById(R.id.list);
    llBottom = root.findViewById(R.id.llBottom);
    // expandTv and expandIv are separate fields, so their text and image can be changed apart.
    expandTv = root.findViewById(R.id.expandTv);
    expandIv = root.findViewById(R.id.expandIv);
  }
}
