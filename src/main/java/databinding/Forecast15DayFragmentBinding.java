/*
 * Binds the 15-day forecast page by looking up twenty-one views under one root: a pull-to-refresh
 * wrapper, location, date, temperature and update-time texts, an air quality card, a detail grid,
 * an hourly strip, a lunar calendar view, ad slots and a network state view. Every field is final
 * and set once in the constructor, in no required order, since each lookup is independent. Several
 * fields are this app's own widget types, so the layout must use exactly those classes under these
 * ids.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.widget.AdExtensionLayout;
import com.ralveria.server.ctslink.widget.Forecast24HourView;
import com.ralveria.server.ctslink.widget.LunarCalendarView;
import com.ralveria.server.ctslink.widget.NetworkStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of layout fragment_forecast_15_day_layout: the 15-day forecast page (Forecast15DayFragment). */
public class Forecast15DayFragmentBinding extends ViewDataBinding {
  /**
   * SmartRefreshLayout comes from the refresh library, and the layout element under layoutRefresh
   * must be of that type or the cast throws ClassCastException.
   */
  public final SmartRefreshLayout layoutRefresh;
  public final LinearLayout rootWeather;
  public final TextView tvLocation;
  public final RecyclerView weatherDayList;
  public final TextView tvDisplayDate;
  public final TextView tvTemperature;
  public final TextView tvUpdateTime;
  /**
   * The three air quality texts below are found from root, not from inside this card, so their
   * lookup does not depend on where they sit in the tree.
   */
  public final CardView cvAirQuality;
  public final TextView tvAirQuality;
  public final TextView tvAirQualityValue;
  public final TextView tvAirQualityQuality;
  public final TextView tvWindDirection;
  public final RecyclerView rvGridDetail;
  public final LinearLayout groupWeather24Hours;
  /**
   * Forecast24HourView is a widget of this app, and a view of another class under this id throws
   * ClassCastException at construction.
   */
  public final Forecast24HourView layoutLocationInfoRain;
  public final LunarCalendarView airQualityRangeChartView;
  public final LinearLayout layoutAdNative;
  /**
   * Typed as plain View, so any view class under lineAds is accepted without a cast failure.
   */
  public final View lineAds;
  public final FrameLayout flAdContainer;
  /**
   * AdExtensionLayout has a separate id from flAdContainer, so the two ad containers are distinct
   * views.
   */
  public final AdExtensionLayout flContainer;
  /**
   * Like every field here, this is null if the layout omits its id.
   */
  public final NetworkStateView networkStateView;

  public Forecast15DayFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    layoutRefresh = root.findViewById(R.id.layoutRefresh);
    rootWeather = root.findViewById(R.id.rootWeather);
    tvLocation = root.findViewById(R.id.tvLocation);
    weatherDayList = root.findViewById(R.id.weatherDayList);
    tvDisplayDate = root.findViewById(R.id.tvDisplayDate);
    tvTemperature = root.findViewById(R.id.tvTemperature);
    tvUpdateTime = root.findViewById(R.id.tvUpdateTime);
    cvAirQuality = root.findViewById(R.id.cvAirQuality);
    tvAirQuality = root.findViewById(R.id.tvAirQuality);
    tvAirQualityValue = root.findViewById(R.id.tvAirQualityValue);
    tvAirQualityQuality = root.findViewById(R.id.tvAirQualityQuality);
    tvWindDirection = root.findViewById(R.id.tvWindDirection);
    rvGridDetail = root.findViewById(R.id.rvGridDetail);
    groupWeather24Hours = root.findViewById(R.id.groupWeather24Hours);
    layoutLocationInfoRain = root.findViewById(R.id.layoutLocationInfoRain);
    airQualityRangeChartView = root.findViewById(R.id.airQualityRangeChartView);
    layoutAdNative = root.findViewById(R.id.layoutAdNative);
    lineAds = root.findViewById(R.id.lineAds);
    flAdContainer = root.findViewById(R.id.flAdContainer);
    flContainer = root.findViewById(R.id.flContainer);
    networkStateView = root.findViewById(R.id.networkStateView);
  }
}
