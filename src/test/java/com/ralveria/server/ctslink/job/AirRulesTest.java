/*
 * Robolectric tests for the rules behind the air-quality tab, each building its own adapter,
 * provider or view model without starting the app. They check how AirContentAdapter orders and
 * replaces sections, when the station section shows its footer, how AirMainViewModel rounds
 * station distances under a decimal-comma locale, where the 24-hour chart puts its lowest and
 * highest points, and the AQI bands of NowProvider and AirQualityHelper. Views that need layout
 * are attached to a bare host activity, and the main looper is idled so they can measure and bind.
 */
package com.ralveria.server.ctslink.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean;
import com.ralveria.server.ctslink.bean.WeatherCityBean;
import com.ralveria.server.ctslink.function.air.AirMainViewModel;
import com.ralveria.server.ctslink.function.air.StationDistanceBean;
import com.ralveria.server.ctslink.function.air.content.AirContentAdapter;
import com.ralveria.server.ctslink.function.air.content.AirQualityAdapter;
import com.ralveria.server.ctslink.function.air.content.AirContentAdapter.Type;
import com.ralveria.server.ctslink.function.air.content.AirStationContentProvider;
import com.ralveria.server.ctslink.function.air.content.NowProvider;
import com.ralveria.server.ctslink.util.WeatherIconMapper.AirQualityHelper;
import com.ralveria.server.ctslink.util.WeatherIconMapper.AqiLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import nano.Weather.LMAirQualityEntity;
import nano.Weather.LMAirStationEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the air-quality tab rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AirRulesTest {

  /** Sections keep the order of Type whatever order they arrive in; a second one replaces. */
  @Test
  public void sectionsInsertInTypeOrder() {
    // The sections arrive in an order unlike Type's, and HOURS_24 is inserted twice, so both
    // sorting and replacement are exercised.
    AirContentAdapter adapter = new AirContentAdapter();
    adapter.insertItem(Type.STATION, "stations");
    adapter.insertItem(Type.NOW, "now");
    adapter.insertItem(Type.HOURS_24, "hours");
    adapter.insertItem(Type.AQI, "aqi");
    adapter.insertItem(Type.HOURS_24, "hours again");
    List<Type> types = new ArrayList<>();
    for (AirContentAdapter.ContainerEntity item : adapter.getData()) types.add(item.getType());
    // Four entries, not five, so the second HOURS_24 did not add a section.
    assertEquals(List.of(Type.NOW, Type.AQI, Type.HOURS_24, Type.STATION), types);
    // Index 2 is the HOURS_24 slot, and it now holds the later data.
    assertEquals("hours again", adapter.getData().get(2).getData());
  }

  /**
   * Builds count stations named with their index and an AQI of 40 each, passing i + 1 (1, 2, 3 …)
   * as the bean's first argument.
   */
  private static List<StationDistanceBean> stations(int count) {
    List<StationDistanceBean> list = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      LMAirStationEntity station = new LMAirStationEntity();
      station.name = "站" + i;
      station.airQuality = new LMAirQualityEntity();
      station.airQuality.aqi = 40;
      // The bean's first argument grows with i, so each station differs from the one before it.
      list.add(new StationDistanceBean(i + 1, station));
    }
    return list;
  }

  /** Three stations or fewer: all shown, no footer; from four: three shown and the footer. */
  @Test
  public void stationFooterOnlyWithMoreThanThree() {
    // A set-up host activity is needed so the RecyclerView is attached and actually lays out its
    // rows.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(host);
    list.setLayoutManager(new LinearLayoutManager(host));
    AirContentAdapter adapter = new AirContentAdapter();
    adapter.addItemProvider(new AirStationContentProvider());
    list.setAdapter(adapter);
    host.setContentView(list);

    // With only the station provider registered and only station data added, the list's first
    // child is the station section.
    adapter.addStationDistances(stations(3));
    // Idling 100 ms lets the post-update layout pass run before the row is inspected.
    AppDriver.idle(100);
    View row = list.getChildAt(0);
    assertEquals(View.GONE, row.findViewById(R.id.llBottom).getVisibility());
    assertEquals(3, ((RecyclerView) row.findViewById(R.id.list)).getChildCount());

    // A second call with four stations is again read from child 0, so the section is rebound in
    // place rather than added as a second row.
    adapter.addStationDistances(stations(4));
    AppDriver.idle(100);
    row = list.getChildAt(0);
    assertEquals(View.VISIBLE, row.findViewById(R.id.llBottom).getVisibility());
    assertEquals("展开更多", ((TextView) row.findViewById(R.id.expandTv)).getText().toString());
    // Even with four stations the inner list shows three rows, and the footer carries the expand
    // label.
    assertEquals(3, ((RecyclerView) row.findViewById(R.id.list)).getChildCount());
  }

  /**
   * Distances are km rounded half up to two places, also beyond 1000 km and in a locale with a
   * decimal comma: every station of Beijing's data, seen from Guangzhou.
   */
  @Test
  public void distancesRoundToTwoPlacesInAnyLocale() throws InterruptedException {
    // The default locale is process-wide, so it is saved here and restored in finally to keep
    // German formatting out of later tests.
    Locale before = Locale.getDefault();
    Locale.setDefault(Locale.GERMANY);
    try {
      AirMainViewModel model = new AirMainViewModel();
      // The city is 北京, but the two coordinates are the observer's point (Guangzhou), which puts
      // every station well beyond 1000 km.
      model.getLocation().setValue(
          HomeTitleLocationBean.fromCity(new WeatherCityBean("101010100", "北京", 113.2644, 23.1291)));
      model.loadAllData();
      // The load runs off the main thread: up to 300 rounds of 50 ms looper time plus 10 ms real
      // sleep, stopping once distances are posted.
      for (int i = 0; i < 300 && model.getStationDistances().getValue() == null; i++) {
        AppDriver.idle(50);
        Thread.sleep(10);
      }
      List<Double> km = new ArrayList<>();
      for (StationDistanceBean bean : model.getStationDistances().getValue()) km.add(bean.getDistance());
      // Five stations, each with exactly two decimals and over 1000 km, in the order the model
      // posts them.
      assertEquals(List.of(1891.45, 1886.59, 1890.31, 1884.91, 1896.96), km);
    } finally {
      Locale.setDefault(before);
    }
  }

  /** The 24-hour chart spans the hours' own range: the best hour at the bottom, the worst at the top. */
  @Test
  public void hourChartSpansTheHoursRange() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(host);
    // The hours list is horizontal, so children 0, 1 and 2 are the hours in the order given.
    list.setLayoutManager(new LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
    AirQualityAdapter adapter = new AirQualityAdapter();
    list.setAdapter(adapter);
    host.setContentView(list);
    List<LMAirQualityEntity> hours = new ArrayList<>();
    // The AQI values 40, 60, 50 put the minimum at index 0 and the maximum at index 1, with a
    // middle value last.
    for (int aqi : new int[] {40, 60, 50}) {
      LMAirQualityEntity hour = new LMAirQualityEntity();
      hour.aqi = aqi;
      hour.dataTime = "2025-06-01 08:00";
      hours.add(hour);
    }
    adapter.setList(hours);
    AppDriver.idle(100);
    View best = list.getChildAt(0).findViewById(R.id.line);
    // The point radius is 3 dp converted to pixels with the display density.
    float radius = 3 * host.getResources().getDisplayMetrics().density;
    // For the lowest hour, AirJobTest.drawn's first value must equal height − bottom padding −
    // radius, within 0.01 px.
    assertEquals(best.getHeight() - best.getPaddingBottom() - radius, AirJobTest.drawn(best)[0], 0.01f);
    View worst = list.getChildAt(1).findViewById(R.id.line);
    // For the highest hour it must equal top padding + radius, so the drawn range fits between the
    // paddings.
    assertEquals(worst.getPaddingTop() + radius, AirJobTest.drawn(worst)[0], 0.01f);
  }

  /** The page's three bands (label, animation, background) and the six national AQI levels. */
  @Test
  public void aqiBands() {
    NowProvider now = new NowProvider();
    // The pairs -1, 0, 50 | 51, 100 | 101, 500 probe each edge of the three bands; a negative
    // value still counts as the best band.
    int[] values = {-1, 0, 50, 51, 100, 101, 500};
    String[] states = {"优", "优", "优", "良", "良", "差", "差"};
    for (int i = 0; i < values.length; i++) {
      assertEquals("aqi " + values[i], states[i], now.levelFor(values[i]).getState());
    }
    assertEquals(R.drawable.aqi_bg_excellent, now.levelFor(50).getBgColor());
    assertEquals(R.drawable.aqi_bg_good, now.levelFor(51).getBgColor());
    assertEquals(R.drawable.aqi_bg_bad, now.levelFor(101).getBgColor());
    assertTrue(now.levelFor(101).getAnimationPath().endsWith("/bad/data.json"));

    // Unlike NowProvider, the national helper has no level for a negative AQI.
    assertNull(AirQualityHelper.INSTANCE.getAqiLevel(-1));
    // Each top is the upper bound of a level: the loop checks that top maps to level i and top + 1
    // to level i + 1, across the first six AqiLevel constants in declaration order.
    int[] tops = {50, 100, 150, 200, 300};
    AqiLevel[] levels = AqiLevel.values();
    for (int i = 0; i < tops.length; i++) {
      assertEquals(levels[i], AirQualityHelper.INSTANCE.getAqiLevel(tops[i]));
      assertEquals(levels[i + 1], AirQualityHelper.INSTANCE.getAqiLevel(tops[i] + 1));
    }
    assertEquals(AqiLevel.EXCELLENT, AirQualityHelper.INSTANCE.getAqiLevel(0));
  }
}
