/*
 * Resolves every section view of one page under a single root and keeps each in a final public
 * field. The sections are a refresh layout, a scroll view, content and title layouts, the
 * realtime, hourly, daily, life-index and suggestion displays, three ad frames, an ad extension
 * layout and a network state view. Several fields are project widget classes, so the layout must
 * use exactly those classes under these ids, or the constructor throws ClassCastException. Callers
 * then fill the sections through these fields without searching the tree again.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.home.widget.WeatherDayStateDisplay;
import com.ralveria.server.ctslink.function.home.widget.WeatherHourStateDisplay;
import com.ralveria.server.ctslink.function.home.widget.WeatherLifeIndexDisplay;
import com.ralveria.server.ctslink.function.home.widget.WeatherStateDisplayView;
import com.ralveria.server.ctslink.function.home.widget.WeatherSuggestDisplayView;
import com.ralveria.server.ctslink.widget.AdExtensionLayout;
import com.ralveria.server.ctslink.widget.NetworkStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of layout fragment_weather_layout: one city's weather page (WeatherFragment). */
public class WeatherFragmentBinding extends ViewDataBinding {
  /**
   * The refresh layout is typed as SmartRefreshLayout from the smart refresh library, so the
   * layout must declare that class under this id.
   */
  public final SmartRefreshLayout refreshLayout;
  public final NestedScrollView scrollView;
  public final LinearLayout contentLayout;
  public final LinearLayout titleLayout;
  /**
   * The four display fields are custom widgets. Their casts check the class the layout inflated
   * under each id.
   */
  public final WeatherStateDisplayView realtimeDisplay;
  public final FrameLayout flAdsContainerOne;
  public final WeatherHourStateDisplay hourStateDisplay;
  public final WeatherDayStateDisplay dayStateDisplay;
  public final FrameLayout flAdsContainerTwo;
  public final WeatherLifeIndexDisplay lifeIndexDisplay;
  public final WeatherSuggestDisplayView calendarCard;
  public final FrameLayout flAdContainer;
  public final AdExtensionLayout adExtensionLayout;
  /**
   * The network state view is a custom widget found like the rest; it is null if the layout lacks
   * this id.
   */
  public final NetworkStateView networkStateView;

  /**
   * Fourteen lookups run here after super, each a search from root. A null root makes the first
   * one throw NullPointerException.
   */
  public WeatherFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    refreshLayout = root.findViewById(R.id.refreshLayout);
    scrollView = root.findViewById(R.id.scrollView);
    contentLayout = root.findViewById(R.id.contentLayout);
    titleLayout = root.findViewById(R.id.titleLayout);
    realtimeDisplay = root.findViewById(R.id.realtimeDisplay);
    flAdsContainerOne = root.findViewById(R.id.flAdsContainerOne);
    hourStateDisplay = root.findViewById(R.id.hourStateDisplay);
    dayStateDisplay = root.findViewById(R.id.dayStateDisplay);
    flAdsContainerTwo = root.findViewById(R.id.flAdsContainerTwo);
    lifeIndexDisplay = root.findViewById(R.id.lifeIndexDisplay);
    calendarCard = root.findViewById(R.id.calendarCard);
    flAdContainer = root.findViewById(R.id.flAdContainer);
    adExtensionLayout = root.findViewById(R.id.adExtensionLayout);
    networkStateView = root.findViewById(R.id.networkStateView);
  }
}
