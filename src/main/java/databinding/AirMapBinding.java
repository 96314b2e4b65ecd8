/*
 * Gives the air map screen typed access to its map view and its station list, both found once
 * under the root. A RecyclerView shows nothing until it gets an adapter and a layout manager, and
 * this binding sets neither.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ralveria.server.ctslink.function.air.widget.AirMapView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/**
 * Binding of layout activity_air_map: the map stand-in and the list of stations.
 */
public class AirMapBinding extends ViewDataBinding {
  public final AirMapView mapView;
  public final RecyclerView rvStations;

  public AirMapBinding(DataBindingComponent component, View root) {
    super(component, root);
    this.mapView = root.findViewById(R.id.mapView);
    this.rvStations = root.findViewById(R.id.rvStations);
  }
}
