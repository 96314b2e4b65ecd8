/*
 * Drives the app under Robolectric from MainActivity's start through the city chooser, the home
 * pager, location and the offline state, and checks what each step shows. startMain opens the main
 * screen and takes the home page's binding. choose plays the chooser: it taps a row, hands the
 * result back, then waits for the weather fetch to settle. locateAt and the NamedPlace geocoder
 * shadow fake a GPS fix and its place name. Every wait goes through waitUntil, which mixes idle
 * app time with short real sleeps so background work can finish.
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
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean;
import com.ralveria.server.ctslink.bean.WeatherCityBean;
import com.ralveria.server.ctslink.function.city.ChooseCityActivity;
import com.ralveria.server.ctslink.function.home.HomeFragment;
import com.ralveria.server.ctslink.function.main.MainActivity;
import com.ralveria.server.ctslink.function.permission.PermissionsActivity;
import com.ralveria.server.ctslink.function.setting.SettingActivity;
import com.ralveria.server.ctslink.util.WeatherUtil;
import databinding.HomeFragmentBinding;
import dialog.TipDialog;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cities, location and the home pages, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeJobTest.NamedPlace.class)
public class HomeJobTest {

  /**
   * The host's geocoder: names every position with {@link #name} (ShadowGeocoder keeps its
   * result per instance, and the app makes its own instance).
   */
  @Implements(Geocoder.class)
  public static class NamedPlace {
    /**
     * Static, so the app's own Geocoder instance sees whatever the last locateAt call stored.
     */
    static String name = "";

    /**
     * Ignores the coordinates and maxResults and always returns one Address whose locality is the
     * stored name, so the app's located place depends only on locateAt.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      Address address = new Address(Locale.CHINA);
      address.setLocality(name);
      return Collections.singletonList(address);
    }
  }

  private final Application app = AppDriver.app();
  /**
   * Kept so restoreData can undo the citiesSurviveRestart test, which points this property at a
   * missing file.
   */
  private final String dataFile = System.getProperty("weather.data.file");
  private ActivityController<MainActivity> controller;
  private MainActivity main;
  private HomeFragmentBinding home;

  @Before
  public void freshProcess() {
    // Every test expects to begin with the empty city list this helper sets up, because the first
    // empty check is what opens the chooser.
    WeatherUtilRulesTest.emptyList();
  }

  @After
  public void restoreData() {
    System.setProperty("weather.data.file", dataFile);
    // Tears down the main screen so its pages do not outlive the test.
    if (controller != null) controller.pause().stop().destroy();
  }

  /**
   * Polls up to 300 rounds. Each round idles the app 50 ms, then sleeps 10 ms of real time so
   * worker threads can run, which gives about 15 s of app time before the final assert fails with
   * "timed out".
   */
  static void waitUntil(BooleanSupplier done) {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      AppDriver.idle(50);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("timed out", done.getAsBoolean());
  }

  private void startMain() {
    controller = AppDriver.startTo(MainActivity.class);
    main = controller.get();
    // Drains every for-result start made on the way to the main screen, before the idle below, so
    // the chooser started by the empty check is the next one left in the queue.
    while (shadowOf(main).getNextStartedActivityForResult() != null) {} // the way here
    HomeFragment fragment =
        (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME);
    home = fragment.getBinding();
    AppDriver.idle(700); // the empty check runs 500 ms after onStart
  }

  private int pages() {
    // Page count comes straight from the pager's adapter, so it tracks the saved city list once
    // the pages reload.
    return home.pager.getAdapter().getCount();
  }

  private String city() {
    return home.toolbar.tvCity.getText().toString();
  }

  private Intent chooserStarted() {
    // Consumes the entry, so a second call needs a new start.
    IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    assertNotNull("no chooser", started);
    assertEquals(ChooseCityActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(MainActivity.REQUEST_CHOOSE_CITY, started.requestCode);
    return started.intent;
  }

  /** Taps the city at this row of the chooser the app started and hands its result back. */
  private void choose(int row) {
    Intent intent = chooserStarted();
    ActivityController<Activity> chooser = AppDriver.open(intent);
    assertNotNull(((AppCompatActivity) chooser.get()).getSupportActionBar()); // it keeps the theme's
    RecyclerView list = chooser.get().findViewById(R.id.rvCity);
    // Waits for the list to load more than row items before scrolling, because
    // findViewHolderForAdapterPosition returns null for rows that are not laid out.
    waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
    list.scrollToPosition(row);
    waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
    // Taken before the click so the wait below can see exactly one page added.
    int before = pages();
    list.findViewHolderForAdapterPosition(row).itemView.performClick();
    waitUntil(() -> chooser.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(chooser.get()).getResultCode());
    // Delivers RESULT_OK with no data Intent, so the page count wait checks that main picks up the
    // choice without any extras.
    shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
    waitUntil(() -> pages() == before + 1);
    chooser.destroy();
    // the new entry's weather is fetched and saved, then the pages load again
    waitUntil(() -> nodes().stream().allMatch(node -> node.getCode() != null));
    for (int i = 0; i < 10; i++) {
      AppDriver.idle(50);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  private void tapAdd() {
    home.toolbar.ivAdd.performClick();
    // Either outcome ends the wait: a chooser when there is room, or a toast when the list is
    // full.
    waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null
        || ShadowToast.getLatestToast() != null);
  }

  private boolean started(Class<?> screen) {
    // Reads and drops each started intent until one names the screen, so intents before the match
    // are lost, and false means the queue ran dry.
    for (Intent next = AppDriver.nextStarted(); next != null; next = AppDriver.nextStarted()) {
      if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
        return true;
      }
    }
    return false;
  }

  private static void locateAt(double latitude, double longitude, String place) {
    LocationManager manager = AppDriver.app().getSystemService(LocationManager.class);
    // Location and the GPS provider must both be on, or the app gets no last known fix to name.
    shadowOf(manager).setLocationEnabled(true);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    NamedPlace.name = place;
  }

  /** Item 1: first empty check opens the chooser; later ones the tip; a chosen city gets a page. */
  @Test
  public void emptyHomeOpensChooserOnceThenTipAndChosenCityGetsPage() {
    startMain();
    // The first empty check opens the chooser by itself.
    Intent first = chooserStarted();
    shadowOf(main).receiveResult(first, Activity.RESULT_CANCELED, null); // backed out
    // Cycling through onStart runs the empty check again. Since the chooser has already been
    // offered once, this time it shows the tip dialog instead.
    controller.pause().stop().restart().start().resume();
    AppDriver.idle(700);
    assertNull(shadowOf(main).getNextStartedActivityForResult());
    Dialog tip = ShadowDialog.getLatestDialog();
    assertTrue(tip.isShowing());

    // Confirming the tip starts the chooser, which choose then consumes.
    tip.findViewById(R.id.btnConfirm).performClick();
    assertFalse(tip.isShowing());
    choose(0);
    assertEquals(1, pages());
    // Row 0 of the chooser's list is 北京.
    assertEquals("北京", city());
  }

  /** Taps the tab, waits until its page shows the city's name and AQI, and taps home again. */
  private void assertTabShows(String tab, int tabId, int nameId, String name, int aqiId, String aqi) {
    main.findViewById(tabId).performClick();
    // The fragment is looked up after the tab click, because the click is what makes its view
    // exist.
    View page = main.getSupportFragmentManager().findFragmentByTag(tab).requireView();
    waitUntil(() -> {
      TextView shownName = page.findViewById(nameId);
      // Null until the list row is bound, hence the null check before reading it.
      TextView shownAqi = page.findViewById(aqiId); // in a list row, there once the data is
      return name.contentEquals(shownName.getText())
          && shownAqi != null && aqi.contentEquals(shownAqi.getText());
    });
    main.findViewById(R.id.tabHome).performClick();
  }

  /** Item 2: add button, more pages, indicator, swipe selection (the tabs follow), the list limit. */
  @Test
  public void addButtonAddsPagesSwipeSelectsAndFullListIsRefused() {
    startMain();
    choose(0);
    assertTabShows(MainActivity.TAB_FORECAST, R.id.tabForecast, R.id.tvLocation, "北京", R.id.tvAirQualityValue, "37");
    assertTabShows(MainActivity.TAB_AIR, R.id.tabAir, R.id.titleView, "北京空气质量", R.id.tvAqi, "37");
    // With a single page the indicator stays invisible; the second page makes it visible.
    assertEquals(View.INVISIBLE, home.toolbar.circleIndicator.getVisibility());
    tapAdd();
    choose(1);
    assertEquals(View.VISIBLE, home.toolbar.circleIndicator.getVisibility());
    tapAdd();
    choose(2);
    assertEquals(3, pages());

    // Moving the pager sets the toolbar city and the shared current location, and the other tabs
    // follow.
    home.pager.setCurrentItem(2); // the pages are [北京, 广州, 上海]
    AppDriver.idle(100);
    assertEquals("上海", city());
    HomeTitleLocationBean current =
        WeatherUtilRulesTest.await((s, c) -> WeatherUtil.INSTANCE.getCurrentLocationInfo(c));
    assertEquals("上海", current.getCityName());
    assertTabShows(MainActivity.TAB_FORECAST, R.id.tabForecast, R.id.tvLocation, "上海", R.id.tvAirQualityValue, "151");
    assertTabShows(MainActivity.TAB_AIR, R.id.tabAir, R.id.titleView, "上海空气质量", R.id.tvAqi, "151");

    for (int i = 0; i < 5; i++) { // the data knows three cities; five more make eight
      // Codes run from "900000000" to "900000004", each a new entry not in the data file.
      WeatherCityBean more = new WeatherCityBean("90000000" + i, "城市" + i, 100.0, 30.0);
      WeatherUtilRulesTest.await((s, c) -> WeatherUtil.INSTANCE.addCityEntity(more, true, c));
    }
    // Eight pages is the full list, so the next tap on add must be refused.
    waitUntil(() -> pages() == 8);
    tapAdd();
    assertNull(shadowOf(main).getNextStartedActivityForResult());
    assertEquals("城市数量已达上限", ShadowToast.getTextOfLatestToast()); // only that: no city can be deleted
  }

  /** Item 3: the saved list brings the pages back after a restart, with each entry's weather. */
  @Test
  public void citiesSurviveRestartWithTheirWeather() throws IOException {
    startMain();
    choose(0);
    controller.pause().stop().destroy();
    // A new process reads the list from storage; without weather data nothing refreshes it.
    WeatherUtil.INSTANCE.clear();
    // A missing data file means no fetch can overwrite the saved weather, so what is compared
    // below is what was stored before the restart.
    System.setProperty("weather.data.file", dataFile + ".missing");
    startMain();
    waitUntil(() -> pages() == 1);
    assertEquals("北京", city());
    // The list is not empty, so the empty check opens no chooser.
    assertNull(shadowOf(main).getNextStartedActivityForResult());

    JsonObject weather;
    try (FileReader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
      // Reads the same entry's realtime block from the data file, to compare it field by field
      // with the restored node.
      weather = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("101010100")
          .getAsJsonObject("index").getAsJsonObject("realtimeWeather");
    }
    WeatherUtil.Node entry = nodes().get(0);
    assertEquals(weather.get("maxTemperature").getAsInt(), entry.getHigh());
    assertEquals(weather.get("minTemperature").getAsInt(), entry.getLow());
    assertEquals(weather.get("sunrise").getAsString(), entry.getSunrise());
    assertEquals(weather.get("sunset").getAsString(), entry.getSunset());
    assertEquals(weather.get("code").getAsString(), entry.getCode());
  }

  private static List<WeatherUtil.Node> nodes() {
    // Fetched through WeatherUtil's callback and waited on, so it reflects the stored list and not
    // the pager.
    return WeatherUtilRulesTest.await((s, c) -> WeatherUtil.INSTANCE.getWeatherInfo(c));
  }

  /** Item 4: with location granted the located place comes first and a later fix replaces it. */
  @Test
  public void grantedLocationAddsLocatedPlaceAndLaterFixReplacesIt() {
    // Granted before startMain, so the first start locates at once instead of opening the chooser.
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    locateAt(39.99, 116.31, "海淀区");
    startMain();
    waitUntil(() -> pages() == 1);
    assertNull(shadowOf(main).getNextStartedActivityForResult());
    assertEquals("海淀区", city());
    // The location icon shows and the hint hides only while the first page is the located place.
    assertEquals(View.VISIBLE, home.toolbar.ivLocation.getVisibility());
    assertEquals(View.GONE, home.toolbar.tvNotLocationHint.getVisibility());

    tapAdd();
    choose(1);
    locateAt(31.2, 121.4, "浦东新区");
    ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME))
        .getViewModel().startLocation();
    waitUntil(() -> city().equals("浦东新区"));
    assertEquals(2, pages());
    assertEquals(0, home.pager.getCurrentItem());
  }

  /** Item 4: the hint's dialog goes to settings when denied for good, else asks through 4097. */
  @Test
  public void locationHintAsksThroughPermissionsActivityThenLocates() {
    startMain();
    choose(0);
    TextView hint = home.toolbar.tvNotLocationHint;
    assertEquals(View.VISIBLE, hint.getVisibility());

    // With no rationale to show, the dialog's text points to the settings screen.
    hint.performClick(); // never asked: Android shows no rationale, so settings is the way
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView content = dialog.findViewById(R.id.tvContent);
    assertEquals(main.getString(R.string.f_perm_location_setting), content.getText().toString());
    dialog.findViewById(R.id.btnConfirm).performClick();
    Intent settings = shadowOf(main).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
        Manifest.permission.ACCESS_FINE_LOCATION, true);
    // Idles the app before the hint is tapped a second time.
    AppDriver.idle(600);
    hint.performClick();
    dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.btnConfirm).performClick();
    IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
    assertEquals(MainActivity.REQUEST_LOCATION_PERMISSION, ask.requestCode);

    ActivityController<Activity> asking = AppDriver.open(ask.intent);
    // Grants exactly what PermissionsActivity asked for, and sets a fix before the result arrives
    // so locating succeeds.
    String[] wanted = shadowOf(asking.get()).getLastRequestedPermission().requestedPermissions;
    shadowOf(app).grantPermissions(wanted);
    locateAt(39.99, 116.31, "海淀区");
    asking.get().onRequestPermissionsResult(1, wanted,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    assertTrue(asking.get().isFinishing());
    // Hands the permission screen's own result code back to main under the request it was started
    // with.
    shadowOf(main).receiveResult(ask.intent, shadowOf(asking.get()).getResultCode(), null);
    // Two pages means the located place was added alongside the chosen city.
    waitUntil(() -> pages() == 2);
    waitUntil(() -> city().equals("海淀区"));
    assertEquals(View.GONE, hint.getVisibility());
  }

  /** Item 5: no network and no page shows the error; reload checks again; settings button. */
  @Test
  public void offlineEmptyHomeShowsNetworkErrorAndReloadChecksAgain() {
    // A null active network makes the app see itself as offline.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    startMain();
    chooserStarted(); // the first empty check
    assertEquals(View.VISIBLE, home.networkStateView.getVisibility());
    TextView state = home.networkStateView.findViewById(R.id.tvState);
    assertEquals(main.getString(R.string.f_state_network_error), state.getText().toString());

    home.networkStateView.findViewById(R.id.btnReload).performClick();
    AppDriver.idle(200);
    Dialog tip = ShadowDialog.getLatestDialog();
    // The reload runs the empty check a second time, which shows the tip dialog, as a second check
    // does in the first test.
    assertTrue(tip instanceof TipDialog && tip.isShowing());

    home.toolbar.ivMore.performClick();
    assertTrue(started(SettingActivity.class));
  }
}
