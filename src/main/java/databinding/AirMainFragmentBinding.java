package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.air.AirMainViewModel;
import com.ralveria.server.ctslink.widget.AdExtensionLayout;
import com.ralveria.server.ctslink.widget.NetworkStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_air_main: the air quality page (AirMainFragment). Its variable
 * viewModel drives the loading mask: emptyView's visibility is viewModel.loadState (0 or 8), observed
 * with the binding's lifecycle owner, as the layout's expression would.
 */
public class AirMainFragmentBinding extends ViewDataBinding {
  public final View backgroundView;
  public final TextView titleView;
  public final ImageView ivLocation;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final FrameLayout flAdContainer;
  public final AdExtensionLayout adView;
  public final FrameLayout emptyView;
  public final NetworkStateView reloadView;

  private AirMainViewModel viewModel;
  private LiveData<Integer> observedLoadState;
  private final Observer<Integer> loadStateObserver = this::applyLoadState;

  public AirMainFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    backgroundView = root.findViewById(R.id.backgroundView);
    titleView = root.findViewById(R.id.titleView);
    ivLocation = root.findViewById(R.id.ivLocation);
    refreshLayout = root.findViewById(R.id.refreshLayout);
    recyclerView = root.findViewById(R.id.recyclerView);
    flAdContainer = root.findViewById(R.id.flAdContainer);
    adView = root.findViewById(R.id.adView);
    emptyView = root.findViewById(R.id.emptyView);
    reloadView = root.findViewById(R.id.reloadView);
  }

  public void setViewModel(AirMainViewModel viewModel) {
    this.viewModel = viewModel;
    requestRebind();
  }

  public AirMainViewModel getViewModel() {
    return viewModel;
  }

  /** Observes the current view model's loadState under the current lifecycle owner and applies it. */
  @Override
  protected void executeBindings() {
    if (observedLoadState != null) {
      observedLoadState.removeObserver(loadStateObserver);
    }
    observedLoadState = viewModel == null ? null : viewModel.getLoadState();
    LifecycleOwner owner = getLifecycleOwner();
    if (observedLoadState != null && owner != null) {
      observedLoadState.observe(owner, loadStateObserver);
    }
    applyLoadState(observedLoadState == null ? null : observedLoadState.getValue());
  }

  /** A missing value counts as 0, so the mask shows until a load reports 8. */
  private void applyLoadState(Integer visibility) {
    emptyView.setVisibility(visibility == null ? View.VISIBLE : visibility);
  }
}
