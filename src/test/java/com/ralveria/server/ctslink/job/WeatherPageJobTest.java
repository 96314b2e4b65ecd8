/*
 * Drives a city's weather page inside the home tab, against the sample data file that
 * WeatherRepository takes from a system property. Each test opens the main screen and answers the
 * city chooser it starts. It then waits in loadedPage until every cached city has its weather and
 * the current page's view has stayed the same for 25 polls. The static helpers share one
 * MainActivity controller in a static field. So reset, run before each test, clears the weather
 * preferences, the WeatherUtil cache and the click throttle; close, run after each test, restores
 * the data file property and destroys the activity.
 */
package com.ralveria.server.ctslink.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.alarm.WeatherAlarmDetailActivity;
import com.ralveria.server.ctslink.function.calendar.CalendarActivity;
import com.ralveria.server.ctslink.function.details.LifeIndexDetailActivity;
import com.ralveria.server.ctslink.function.details.WeatherDetailsActivity;
import com.ralveria.server.ctslink.function.home.HomeFragment;
import com.ralveria.server.ctslink.function.home.WeatherFragment;
import com.ralveria.server.ctslink.function.home.WeatherViewModel;
import com.ralveria.server.ctslink.function.main.MainActivity;
import com.ralveria.server.ctslink.util.ClickThrottle;
import com.ralveria.server.ctslink.util.WeatherUtil;
import com.zenralix.weather.data.WeatherRepository;
import databinding.HomeFragmentBinding;
import databinding.WeatherFragmentBinding;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import nano.Weather.WeatherAlert;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A city's weather page, from the home tab, with the sample cities. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPageJobTest {
  /**
   * The data file path as the JVM started with it; close puts it back after a test points the
   * property elsewhere.
   */
  static final String DATA = System.getProperty(WeatherRepository.DATA_FILE_PROPERTY);
  /**
   * The current main screen, used by every helper that reaches the activity; close tears it down
   * and sets it to null.
   */
  static ActivityController<MainActivity> main;

  /** The city list, the click throttle and the data file are process-wide: each test starts anew. */
  @Before
  public void freshProcess() throws ReflectiveOperationException {
    reset();
  }

  @After
  public void closeMain() {
    close();
  }

  /**
   * Clears the "weather" preferences of the application held by WeatherUtil, then its in-memory
   * cache, then moves the throttle's last click far into the past. Halving MIN_VALUE keeps a
   * difference such as now minus this value within a long: for a now of 1000 it is 1000 + 2^62.
   */
  static void reset() throws ReflectiveOperationException {
    ((Application) field(WeatherUtil.class, "app")).getSharedPreferences("weather", 0).edit().clear().commit();
    WeatherUtil.INSTANCE.clear();
    Field last = ClickThrottle.class.getDeclaredField("lastClick");
    last.setAccessible(true);
    last.setLong(null, Long.MIN_VALUE / 2);
  }

  static void close() {
    // Restored first, so that a test pointing it at a missing file does not leave that setting for
    // the next test.
    System.setProperty(WeatherRepository.DATA_FILE_PROPERTY, DATA);
    // Skipped when a test failed before opening the main screen.
    if (main != null) main.pause().stop().destroy();
    main = null;
  }

  /**
   * The field must be declared by owner itself, and the null receiver means only static fields can
   * be read.
   */
  static Object field(Class<?> owner, String name) throws ReflectiveOperationException {
    Field field = owner.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(null);
  }

  /**
   * Up to 400 rounds of 20 ms of idling plus 20 ms of real sleep each, so at least 8 s of wall
   * time before giving up; the description names what never happened.
   */
  static void waitUntil(String what, BooleanSupplier done) {
    for (int i = 0; i < 400; i++) {
      if (done.getAsBoolean()) return;
      AppDriver.idle(20);
      sleep(20);
    }
    throw new AssertionError("timed out: " + what);
  }

  /**
   * An interrupt becomes a test failure instead of being swallowed.
   */
  static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  /** Picks the city at [index] in the chooser that the app opened, and hands the result back. */
  static void chooseCity(int index) {
    // A one-slot array lets the lambda keep the intent it polled, because nextStarted uses it up.
    Intent[] chooser = new Intent[1];
    waitUntil("the city chooser", () -> (chooser[0] = AppDriver.nextStarted()) != null);
    ActivityController<Activity> choose = AppDriver.open(chooser[0]);
    RecyclerView list = choose.get().findViewById(R.id.rvCity);
    // The wait needs more laid-out rows than index: index 1, for example, needs two.
    waitUntil("the city list", () -> list.getChildCount() > index);
    list.getChildAt(index).performClick();
    waitUntil("the choice", () -> choose.get().isFinishing());
    // RESULT_OK is handed back to the main screen by hand, with the chooser's own intent and no
    // data intent.
    shadowOf(main.get()).receiveResult(chooser[0], Activity.RESULT_OK, null);
  }

  /** From the launcher to the home tab, which asks for a city first; returns its loaded page. */
  static WeatherFragment openCity(int index) {
    main = AppDriver.startTo(MainActivity.class);
    chooseCity(index);
    return loadedPage(null);
  }

  /**
   * The home tab's current page once it shows the weather of [city] (any city when null) and the
   * home has settled: every city's weather is fetched, which reloads the pages, and the page's
   * view stays the same for a second.
   */
  static WeatherFragment loadedPage(String city) {
    // The cached title list is copied through reflection, and every node must have a code; the
    // isEmpty check stops allMatch from passing on an empty list. Any error during the copy counts
    // as not ready yet.
    waitUntil("the city list's weather", () -> {
      try {
        List<?> nodes = new ArrayList<>((List<?>) field(WeatherUtil.class, "mCacheTitles"));
        return !nodes.isEmpty() && nodes.stream().allMatch(n -> ((WeatherUtil.Node) n).getCode() != null);
      } catch (ReflectiveOperationException | RuntimeException e) {
        return false;
      }
    });
    // A page counts as shown when its realtime temperature is non-empty and, if a city was named,
    // its view model's city matches. quiet counts consecutive polls with the same shown view; a
    // new view or an unshown page resets it to 0, so 25 reaches only once the view has outlived
    // the reloads.
    View[] seen = new View[1];
    int[] quiet = new int[1];
    waitUntil("the page's weather", () -> {
      WeatherFragment page = page();
      boolean shown = page != null && page.getView() != null
          && text(views(page).realtimeDisplay, R.id.temperatureText).length() > 0
          && (city == null || city.equals(((WeatherViewModel) page.getViewModel()).getCity().getCityName()));
      View view = shown ? page.getView() : null;
      quiet[0] = view != null && view == seen[0] ? quiet[0] + 1 : 0;
      seen[0] = view;
      return quiet[0] >= 25;
    });
    // The page is looked up again here rather than taken from the lambda.
    return page();
  }

  static WeatherFragment page() {
    // The current page is the resumed WeatherFragment among the home fragment's child fragments;
    // returns null when none of them is resumed.
    Fragment home = main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME);
    for (Fragment f : home.getChildFragmentManager().getFragments()) {
      if (f instanceof WeatherFragment && f.isResumed()) return (WeatherFragment) f;
    }
    return null;
  }

  static WeatherFragmentBinding views(WeatherFragment page) {
    return (WeatherFragmentBinding) page.getBinding();
  }

  static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  static int resOf(Drawable drawable) {
    return shadowOf(drawable).getCreatedFromResId();
  }

  static String started() {
    Intent next = AppDriver.nextStarted();
    return next == null ? null : next.getComponent().getClassName();
  }

  /**
   * A down event and an up event 50 ms apart at (10, 10) form a real touch, for views that react
   * to touches rather than to performClick.
   */
  static void tap(View view) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
  }

  /** Item 1: 北京 shows its realtime block, 24 hours, daily list and trend, life index and calendar. */
  @Test
  public void pageShowsItsCityWeather() {
    // The first sample city's page; each expected string is the sample data as the page formats
    // it.
    WeatherFragmentBinding v = views(openCity(0));
    assertEquals("22°", text(v.realtimeDisplay, R.id.temperatureText)); // 22.2 without decimals
    assertEquals("多云", text(v.realtimeDisplay, R.id.titleText));
    assertEquals("西风5级", text(v.realtimeDisplay, R.id.subtitleText));
    assertEquals("28° / 18°", text(v.realtimeDisplay, R.id.rangeText));

    RecyclerView hours = v.hourStateDisplay.findViewById(R.id.recyclerView);
    // The adapter must hold 24 hours; only the first laid-out row is checked in detail.
    assertEquals(24, hours.getAdapter().getItemCount());
    View hour = hours.getChildAt(0);
    assertEquals("08:00", text(hour, R.id.timeText));
    assertEquals("22°", text(hour, R.id.tempText));
    assertEquals("多云 \n 西风4级", text(hour, R.id.detailText));
    assertEquals(R.drawable.wi_cloudy_day, resOf(((ImageView) hour.findViewById(R.id.weatherIcon)).getDrawable()));

    RecyclerView days = v.dayStateDisplay.findViewById(R.id.recyclerView);
    assertEquals(15, days.getAdapter().getItemCount()); // the trend tab shows first, every day
    // The daily tab changes what the same list shows; its last row is a text-only footer, cast
    // straight to TextView.
    v.dayStateDisplay.findViewById(R.id.dailyTab).performClick();
    AppDriver.idle(100);
    View today = days.getChildAt(0);
    assertEquals("28-18°", text(today, R.id.tempText));
    assertEquals("优", text(today, R.id.airQualityText));
    assertEquals("查看15日天气", ((TextView) days.getChildAt(days.getChildCount() - 1)).getText().toString());

    RecyclerView indexes = v.lifeIndexDisplay.findViewById(R.id.recyclerView);
    assertEquals(6, indexes.getAdapter().getItemCount());
    assertEquals("穿衣", text(indexes.getChildAt(0), R.id.tvName));
    assertEquals("炎热", text(indexes.getChildAt(0), R.id.tvLevel));

    TextView fitting = v.calendarCard.findViewById(R.id.fittingText);
    assertEquals("农历五月初六", text(v.calendarCard, R.id.calendarTitle));
    assertEquals("修造 动土 栽种", fitting.getText().toString());
    // The fitting line must carry a drawable at its start.
    assertNotNull(fitting.getCompoundDrawablesRelative()[0]);
    assertEquals("开仓 出货", text(v.calendarCard, R.id.tabooText));
    assertEquals("空气 优 37", text(v.calendarCard, R.id.airQualityText));
    assertEquals("一级", text(v.calendarCard, R.id.airQualityLevel));
    assertEquals("各类人群可正常活动", text(v.calendarCard, R.id.airQualityTip));
  }

  /** Item 2: 北京's three alerts turn every 3 s while the page shows, stop when it doesn't; a tap opens one. */
  @Test
  public void alertsTurnWhileVisibleAndOpenTheirDetail() {
    WeatherFragmentBinding v = views(openCity(0));
    // The alert line turns by itself. The wait ends at the first change, and the new title must
    // follow the old one in list order, wrapping round: the third alert is followed by the first.
    View line = v.realtimeDisplay.findViewById(R.id.alertLayout);
    assertEquals(View.VISIBLE, line.getVisibility());
    List<String> alerts = List.of("暴雨蓝色预警", "雷电黄色预警", "大风蓝色预警");
    String first = text(line, R.id.alertTitle);
    waitUntil("the next alert", () -> !text(line, R.id.alertTitle).equals(first));
    String next = text(line, R.id.alertTitle);
    assertEquals(alerts.get((alerts.indexOf(first) + 1) % 3), next);

    // The tap opens the detail of the alert shown now; the parcel's type name joined to its level
    // name must equal that title.
    line.performClick();
    Intent detail = AppDriver.nextStarted();
    assertEquals(WeatherAlarmDetailActivity.class.getName(), detail.getComponent().getClassName());
    WeatherAlert alert = detail.getParcelableExtra("extra_alert");
    assertEquals(next, alert.typeName + alert.levelName);

    // A fling on any of the page's lists stops when the page does.
    RecyclerView[] lists = {v.hourStateDisplay.findViewById(R.id.recyclerView),
        v.dayStateDisplay.findViewById(R.id.recyclerView), v.lifeIndexDisplay.findViewById(R.id.recyclerView)};
    // Each list must be settling after its fling and idle once the activity is paused and stopped.
    for (RecyclerView list : lists) {
      list.fling(8000, 8000);
      assertEquals(RecyclerView.SCROLL_STATE_SETTLING, list.getScrollState());
    }
    main.pause().stop();
    for (RecyclerView list : lists) assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
    // 3.5 s is past one 3 s turn, yet the stopped page keeps the same title.
    sleep(3500);
    AppDriver.idle(100);
    assertEquals(next, text(line, R.id.alertTitle));
  }

  /** Item 3: each tap opens its screen, tab or dialog; coming back from the calendar reloads nothing. */
  @Test
  public void tapsOpenTheirScreens() {
    WeatherFragment page = openCity(0);
    WeatherFragmentBinding v = views(page);
    // The realtime block and the first child of the hourly block both open the details screen.
    v.realtimeDisplay.performClick();
    assertEquals(WeatherDetailsActivity.class.getName(), started());
    AppDriver.idle(600); // past the click throttle
    ((ViewGroup) v.hourStateDisplay).getChildAt(0).performClick();
    assertEquals(WeatherDetailsActivity.class.getName(), started());

    RecyclerView indexes = v.lifeIndexDisplay.findViewById(R.id.recyclerView);
    indexes.getChildAt(0).performClick();
    // The title view's root is taken as the dialog's root, so the lookups below search the whole
    // dialog window.
    View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle).getRootView();
    assertEquals("穿衣：炎热", text(dialog, R.id.tvTitle));
    assertEquals("多云 18-28°", text(dialog, R.id.tvInfo));
    assertTrue(text(dialog, R.id.tvSuggest).startsWith("天气炎热"));
    AppDriver.idle(100);
    View card = (View) dialog.findViewById(R.id.tvTitle).getParent();
    // The card must be wider than three quarters of the display, for example more than 810 px on a
    // 1080 px display, and the button must lie fully within the root's height.
    assertTrue(card.getWidth() > main.get().getResources().getDisplayMetrics().widthPixels * 3 / 4);
    View ok = dialog.findViewById(R.id.btnConfirm); // 知道了, shown within the window
    int[] at = new int[2];
    ok.getLocationInWindow(at);
    assertTrue(ok.getHeight() > 0 && at[1] + ok.getHeight() <= dialog.getHeight());
    v.lifeIndexDisplay.performClick();
    assertEquals(LifeIndexDetailActivity.class.getName(), started());

    // The weather object is compared by identity: the resume after the calendar keeps it, and the
    // next pause and resume replaces it.
    Object shown = page.getWeatherInfo();
    v.calendarCard.getCalendarView().performClick();
    assertEquals(CalendarActivity.class.getName(), started());
    main.pause().resume();
    sleep(1000);
    AppDriver.idle(100);
    assertSame(shown, page.getWeatherInfo());
    main.pause().resume(); // only the return from the calendar skips the reload
    waitUntil("the reload", () -> page.getWeatherInfo() != shown);

    MainActivity activity = main.get();
    // The daily list reacts to a touch rather than a click and selects the forecast tab; the air
    // quality button selects the air tab.
    tap(v.dayStateDisplay.findViewById(R.id.recyclerView));
    assertTrue(activity.findViewById(R.id.tabForecast).isSelected());
    v.calendarCard.findViewById(R.id.airQualityButton).performClick();
    assertTrue(activity.findViewById(R.id.tabAir).isSelected());
  }

  /** Item 4: the error view's reload loads the weather; the pull reloads ads only, ends in 2 s, only at the top. */
  @Test
  public void reloadAndPullToRefresh() {
    WeatherFragment page = openCity(0);
    WeatherFragmentBinding v = views(page);
    // With the property pointing at a file that does not exist, the next resume fails to load and
    // shows the error view with its reload button.
    System.setProperty(WeatherRepository.DATA_FILE_PROPERTY, DATA + ".missing");
    main.pause().resume();
    waitUntil("the error view", () -> v.networkStateView.getVisibility() == View.VISIBLE
        && v.networkStateView.findViewById(R.id.btnReload).getVisibility() == View.VISIBLE);
    // The sample is restored before Reload is clicked, so the reload succeeds, replaces the
    // weather object and hides the error view.
    System.setProperty(WeatherRepository.DATA_FILE_PROPERTY, DATA);
    Object before = page.getWeatherInfo();
    v.networkStateView.findViewById(R.id.btnReload).performClick();
    waitUntil("the reload", () -> page.getWeatherInfo() != before);
    assertEquals(View.GONE, v.networkStateView.getVisibility());

    Object shown = page.getWeatherInfo();
    // autoRefresh returns false away from the top and true at the top; afterwards the weather
    // object is the same one, so the pull did not reload the weather.
    v.scrollView.scrollTo(0, 50);
    assertFalse(v.refreshLayout.autoRefresh()); // no pull below the top
    v.scrollView.scrollTo(0, 0);
    assertTrue(v.refreshLayout.autoRefresh());
    AppDriver.idle(3000); // (animators end at once here, so the refreshing state can't be watched)
    assertSame(shown, page.getWeatherInfo());
  }

  /** Item 5: the home background follows the current page's weather, plays a found animation, fades on scroll. */
  @Test
  public void homeBackgroundFollowsThePage() throws Exception {
    // mkdirs must succeed, so the rain folder is new; a lottie JSON from the app's assets is
    // copied into it as the rain animation.
    File rain = new File(AppDriver.app().getFilesDir(), "weather_res/rain/bg");
    assertTrue(rain.mkdirs());
    try (java.io.InputStream json = AppDriver.app().getAssets().open("lottie/air_quality/good/data.json")) {
      Files.copy(json, new File(rain, "data.json").toPath());
    }
    openCity(0); // 北京, cloudy in the morning: no animation folder
    Fragment homePage = main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME);
    HomeFragmentBinding home = (HomeFragmentBinding) ((HomeFragment) homePage).getBinding();
    // With no animation folder, the home shows the weather's static icon, the same cloudy
    // background sits on both the home content and the activity's root view, and the overlay stays
    // gone.
    assertEquals(R.drawable.wi_cloudy_day, resOf(home.ivAnim.getDrawable()));
    assertEquals(R.drawable.bg_weather_cloudy_day, resOf(home.contentLayout.getBackground()));
    View mainRoot = ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(R.drawable.bg_weather_cloudy_day, resOf(mainRoot.getBackground()));
    assertEquals(View.GONE, home.ivOverlayView.getVisibility());

    // The toolbar's add button opens the chooser again; after the second city's page loads, the
    // animation must come from the folder, with the rain background and overlay shown.
    home.toolbar.ivAdd.performClick();
    chooseCity(1); // 上海, light rain, whose animation folder exists
    WeatherFragmentBinding v = views(loadedPage("上海"));
    waitUntil("the animation", () -> home.ivAnim.getComposition() != null);
    assertEquals(R.drawable.bg_weather_rain, resOf(home.contentLayout.getBackground()));
    assertEquals(View.VISIBLE, home.ivOverlayView.getVisibility());
    assertEquals(R.drawable.ov_weather_rain, resOf(home.ivOverlayView.getDrawable()));

    // range is how far the scroll view can move. Just under 30% of it leaves the animation fully
    // opaque, and at 65% its alpha is about 0.5; for a range of 1000, the two scrolls are to 299
    // and 650.
    int range = v.scrollView.getChildAt(0).getHeight() - v.scrollView.getHeight();
    v.scrollView.scrollTo(0, (int) (range * 0.3f) - 1);
    assertEquals(1f, home.ivAnim.getAlpha(), 0f);
    v.scrollView.scrollTo(0, (int) (range * 0.65f));
    assertEquals(0.5f, home.ivAnim.getAlpha(), 0.02f);
  }
}
