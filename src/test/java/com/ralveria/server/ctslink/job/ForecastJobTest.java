/*
 * End-to-end Robolectric tests of the 15-day forecast tab, reached the way a new user would:
 * AppDriver starts the launcher and follows it to MainActivity, the home tab starts
 * ChooseCityActivity, and the first city is picked and its result returned to the main screen.
 * Weather data come from the file named by WeatherRepository's system property, which the refresh
 * test redirects and @After restores. Because background loads run on real threads, assertions
 * wait through waitUntil, which interleaves looper idling with real sleeps. @Before empties the
 * city list through WeatherUtil's static Application, so each test starts as a new install.
 */
package com.ralveria.server.ctslink.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.grid.decor.GridDividerDecoration;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.city.ChooseCityActivity;
import com.ralveria.server.ctslink.function.forecast.Forecast15DayFragment;
import com.ralveria.server.ctslink.function.main.MainActivity;
import com.ralveria.server.ctslink.util.WeatherUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenralix.weather.data.WeatherRepository;
import databinding.Forecast15DayFragmentBinding;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The 15-day forecast tab, with a city chosen as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class ForecastJobTest {

  /**
   * JUnit creates an instance per test, so this holds the property's value before the test changes
   * it.
   */
  private final String dataFile = System.getProperty(WeatherRepository.DATA_FILE_PROPERTY);
  private MainActivity main;

  /**
   * The city list is a process-wide cache kept with the first test's Application; each test
   * starts as a new install, with that store emptied.
   */
  @Before
  public void freshCityList() throws ReflectiveOperationException {
    // The preferences store outlives each Application, so a city chosen in one test would
    // otherwise appear in the next.
    clearCityList();
  }

  static void clearCityList() throws ReflectiveOperationException {
    // The Application is read from WeatherUtil's private static field, because that instance owns
    // the cached store.
    Field app = WeatherUtil.class.getDeclaredField("app");
    app.setAccessible(true);
    ((Application) app.get(null)).getSharedPreferences("weather", 0).edit().clear().commit();
    WeatherUtil.INSTANCE.clear();
  }

  @After
  public void restoreData() {
    System.setProperty(WeatherRepository.DATA_FILE_PROPERTY, dataFile);
  }

  /**
   * Polls every ~60 ms for up to 20 s, then asserts, so a timeout fails the test rather than
   * returning quietly.
   */
  static void waitUntil(BooleanSupplier done) {
    // Background loads run on real threads: wait for them, up to 20 s, running the main looper.
    long end = System.nanoTime() + 20_000_000_000L;
    while (!done.getAsBoolean() && System.nanoTime() < end) {
      AppDriver.idle(50);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue(done.getAsBoolean());
  }

  /** Main screen; the home tab opens the chooser, where the first city (北京) is picked. */
  private void startWithCity() {
    // Once the main screen is up, the home tab starts the chooser; the loop polls for that intent
    // for up to 20 × 100 ms.
    main = AppDriver.startTo(MainActivity.class).get();
    Intent choose = null;
    for (int i = 0; i < 20 && choose == null; i++) {
      AppDriver.idle(100);
      choose = AppDriver.nextStarted();
    }
    assertEquals(ChooseCityActivity.class.getName(), choose.getComponent().getClassName());
    Activity chooser = AppDriver.open(choose).get();
    RecyclerView cities = chooser.findViewById(R.id.rvCity);
    waitUntil(() -> cities.getChildCount() > 0);
    cities.getChildAt(0).performClick();
    // Picking a city finishes the chooser; only then is its result delivered.
    waitUntil(chooser::isFinishing);
    // The result is handed to MainActivity through its shadow as RESULT_OK with no data, paired
    // with the chooser's intent.
    shadowOf(main).receiveResult(choose, Activity.RESULT_OK, null);
  }

  private Forecast15DayFragmentBinding openTab() {
    // After the tab click, the page is looked up by its fragment tag "forecast_15_day".
    main.findViewById(R.id.tabForecast).performClick();
    Forecast15DayFragment page =
        (Forecast15DayFragment) main.getSupportFragmentManager().findFragmentByTag("forecast_15_day");
    return page.getBinding();
  }

  private static Forecast15DayFragmentBinding loaded(Forecast15DayFragmentBinding b) {
    // The page counts as loaded when its network state view is hidden.
    waitUntil(() -> b.networkStateView.getVisibility() == View.GONE);
    return b;
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private void setNetwork(boolean connected) {
    ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Connected sets an active Wi-Fi network in CONNECTED state; disconnected leaves no active
    // network at all.
    shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        NetworkInfo.State.CONNECTED) : null);
  }

  @Test
  public void tabShowsCityUpdateTimeAndDaysWithFirstSelected() {
    startWithCity();
    Forecast15DayFragmentBinding b = loaded(openTab());
    assertEquals("北京", b.tvLocation.getText().toString());
    // A chosen city has no end drawable, which is where the location marker would go.
    assertNull(b.tvLocation.getCompoundDrawablesRelative()[2]);
    // The update time is HH:mm followed by 更新.
    assertTrue(b.tvUpdateTime.getText().toString().matches("\\d\\d:\\d\\d 更新"));
    RecyclerView days = b.weatherDayList;
    assertEquals(15, days.getAdapter().getItemCount());
    assertEquals("今天", text(days.getChildAt(0), R.id.tvWeek));
    assertEquals("06/01", text(days.getChildAt(0), R.id.tvDate));
    assertEquals("18-28°", text(days.getChildAt(0), R.id.tvTemperature));
    // Only the first day starts selected.
    assertTrue(days.getChildAt(0).isSelected());
    assertFalse(days.getChildAt(1).isSelected());
  }

  @Test
  public void locatedPlaceShowsTheLocationMarker() {
    // Granting fine location with GPS on and a fix at 31.2, 121.4 lets the app locate itself, so
    // no chooser is needed.
    shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationManager lm = (LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(31.2);
    fix.setLongitude(121.4);
    shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    main = AppDriver.startTo(MainActivity.class).get();
    // The marker on the main screen shows the located place has been resolved.
    waitUntil(() -> main.findViewById(R.id.ivLocation).getVisibility() == View.VISIBLE);
    Forecast15DayFragmentBinding b = loaded(openTab());
    assertNotNull(b.tvLocation.getCompoundDrawablesRelative()[2]);
    assertEquals("小雨", b.tvDisplayDate.getText().toString());
  }

  @Test
  public void selectedDayShowsWeatherAqiDetailsHoursAndCalendar() {
    startWithCity();
    Forecast15DayFragmentBinding b = loaded(openTab());
    // The top card shows the first day's weather text with a leading icon.
    assertEquals("多云", b.tvDisplayDate.getText().toString());
    assertNotNull(b.tvDisplayDate.getCompoundDrawablesRelative()[0]);
    assertEquals("18-28°", b.tvTemperature.getText().toString());
    assertEquals("37", b.tvAirQualityValue.getText().toString());
    assertEquals("优", b.tvAirQualityQuality.getText().toString());
    assertEquals("一级", b.tvWindDirection.getText().toString());

    RecyclerView grid = b.rvGridDetail;
    List<String> cells = new ArrayList<>();
    for (int i = 0; i < grid.getChildCount(); i++) {
      cells.add(text(grid.getChildAt(i), R.id.tvTitle) + ":" + text(grid.getChildAt(i), R.id.tvValue));
    }
    // Six cells in this order, each as title:value.
    assertEquals(List.of("降水概率:20%", "湿度:85%", "气压:1011hPa", "西风:5级", "紫外线:很强", "能见度:16公里"), cells);
    View first = grid.getChildAt(0);
    View fourth = grid.getChildAt(3);
    // The fourth cell sharing the first cell's left edge puts three cells in each row.
    assertEquals(first.getLeft(), fourth.getLeft());
    // The decoration draws a line right of and under each cell.
    assertTrue(grid.getItemDecorationAt(0) instanceof GridDividerDecoration);
    List<RectF> lines = new ArrayList<>();
    // A Canvas subclass records every rectangle the decoration draws, copying each one in case it
    // is reused.
    Canvas recorder = new Canvas() {
      @Override
      public void drawRect(RectF rect, Paint paint) {
        lines.add(new RectF(rect));
      }
    };
    grid.getItemDecorationAt(0).onDrawOver(recorder, grid, new RecyclerView.State());
    // Twelve rectangles, two per cell for six cells.
    assertEquals(12, lines.size());
    // A vertical line starts at the first cell's right edge below its top, and the next check
    // finds a horizontal line at its bottom.
    assertTrue(lines.stream().anyMatch(r -> r.left == first.getRight() && r.top > first.getTop()));
    assertTrue(lines.stream().anyMatch(r -> r.top == first.getBottom() && r.left > first.getLeft()));

    ViewGroup hours = b.layoutLocationInfoRain.findViewById(R.id.llHours);
    assertEquals(View.VISIBLE, b.groupWeather24Hours.getVisibility());
    // The first day shows the 24-hour group with one child per hour.
    assertEquals(24, hours.getChildCount());
    assertEquals("22°", text(hours.getChildAt(0), R.id.tvTemperature));
    assertEquals("日出 04:55", text(b.layoutLocationInfoRain, R.id.tvSunrise));
    assertEquals("农历五月初六", text(b.airQualityRangeChartView, R.id.tvDate));
    assertEquals("宜 修造 动土 栽种", text(b.airQualityRangeChartView, R.id.tvFitting));
  }

  @Test
  public void tappingADaySelectsItAndTheAirCardOpensTheAirTab() {
    startWithCity();
    Forecast15DayFragmentBinding b = loaded(openTab());
    // Tapping the second day moves the selection and refills the cards with that day's data.
    b.weatherDayList.getChildAt(1).performClick();
    AppDriver.idle(100);
    assertTrue(b.weatherDayList.getChildAt(1).isSelected());
    assertFalse(b.weatherDayList.getChildAt(0).isSelected());
    assertEquals("晴", b.tvDisplayDate.getText().toString());
    assertEquals("19-32°", b.tvTemperature.getText().toString());
    assertEquals("71", b.tvAirQualityValue.getText().toString());
    // The 24-hour group is hidden for the second day.
    assertEquals(View.GONE, b.groupWeather24Hours.getVisibility());
    assertEquals("宜 嫁娶 出行 祭祀", text(b.airQualityRangeChartView, R.id.tvFitting));

    // The air card switches the bottom bar to the air tab and hides the forecast fragment.
    b.tvAirQuality.performClick();
    assertTrue(main.findViewById(R.id.tabAir).isSelected());
    assertTrue(main.getSupportFragmentManager().findFragmentByTag("forecast_15_day").isHidden());
  }

  @Test
  public void refreshAsksAgainAndEndsAndErrorsShowTheErrorView() {
    startWithCity();
    // The network is cut before the tab opens, so the first load shows the error state.
    setNetwork(false);
    Forecast15DayFragmentBinding b = openTab();
    View state = b.networkStateView;
    assertEquals(View.VISIBLE, state.getVisibility());
    assertEquals(main.getString(R.string.f_state_error), text(state, R.id.tvState));
    setNetwork(true);
    // Reload with the network back on must clear the error view.
    state.findViewById(R.id.btnReload).performClick();
    loaded(b);

    // The data now has nothing for the city: a pull asks again, ends, and shows the error.
    System.setProperty(WeatherRepository.DATA_FILE_PROPERTY, dataFile + ".missing");
    b.layoutRefresh.autoRefresh();
    waitUntil(() -> state.getVisibility() == View.VISIBLE);
    assertEquals(main.getString(R.string.f_state_error), text(state, R.id.tvState));
    // The pull must also end, returning the refresh layout to its idle state.
    waitUntil(() -> b.layoutRefresh.getState() == RefreshState.None);
  }
}
