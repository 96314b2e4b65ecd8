/*
 * Drives the whole app under Robolectric. Each test empties the saved cities, starts the main
 * screen and picks the first city from the chooser the home tab opens. It then switches to the air
 * quality tab and checks what its sections show and where their clicks lead. The weather data come
 * from the file named by a system property; useData writes a changed copy to a temporary file and
 * points the property at it, and @After restores the original path. Views fill in over time, so
 * checks poll through waitUntil.
 */
package com.ralveria.server.ctslink.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.air.AqiDescribeActivity;
import com.ralveria.server.ctslink.function.air.detail.AirMapActivity;
import com.ralveria.server.ctslink.function.city.ChooseCityActivity;
import com.ralveria.server.ctslink.function.main.MainActivity;
import com.ralveria.server.ctslink.util.WeatherIconMapper;
import com.ralveria.server.ctslink.util.WeatherUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The air-quality tab, with a city added through the chooser as a new user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w2000dp-h4000dp")
public class AirJobTest {
  private static final String DATA = "weather.data.file";

  /**
   * Its files, including those useData writes, are deleted after each test.
   */
  @Rule public TemporaryFolder temp = new TemporaryFolder();

  private String sampleData;
  private ActivityController<MainActivity> main;
  private View page;

  /** The city list outlives a test (kept with the first test's Application): emptied, as new. */
  @Before
  public void newInstall() throws ReflectiveOperationException {
    // Saved here so restoreData can undo any path that useData or a test sets.
    sampleData = System.getProperty(DATA);
    ForecastJobTest.clearCityList();
  }

  /**
   * Runs even after a failed test, so a changed data path never carries over into the next one.
   */
  @After
  public void restoreData() {
    System.setProperty(DATA, sampleData);
  }

  /**
   * Polls up to 300 times, letting the app run between checks, and fails with "timed out" if done
   * never holds. An interrupt during the short sleep also fails the test.
   */
  private static void waitUntil(BooleanSupplier done) {
    for (int i = 0; i < 300; i++) {
      if (done.getAsBoolean()) return;
      AppDriver.idle(50);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    throw new AssertionError("timed out");
  }

  /** Taps the city at [index] in the chooser that the intent opens; returns when it closed. */
  private static void pickCity(Intent chooser, int index) {
    Activity choose = AppDriver.open(chooser).get();
    RecyclerView list = choose.findViewById(R.id.rvCity);
    // The row's holder exists only once the list has bound that position, so clicking earlier
    // would hit null.
    waitUntil(() -> list.findViewHolderForAdapterPosition(index) != null);
    list.findViewHolderForAdapterPosition(index).itemView.performClick();
    // The tap finishes the chooser; waiting for that keeps the result step in openAirTab after the
    // pick.
    waitUntil(choose::isFinishing);
  }

  /** Main screen; the home tab opens the chooser, Beijing is picked; then the air tab is tapped. */
  private void openAirTab() {
    main = AppDriver.startTo(MainActivity.class);
    // A one-slot array lets the lambda store the captured intent, since a Java lambda cannot
    // assign a local variable.
    Intent[] chooser = new Intent[1];
    waitUntil(() -> (chooser[0] = AppDriver.nextStarted()) != null);
    assertEquals(ChooseCityActivity.class.getName(), chooser[0].getComponent().getClassName());
    pickCity(chooser[0], 0);
    // Hands RESULT_OK back to the main activity as the chooser's result, because the chooser was
    // started apart from it.
    shadowOf(main.get()).receiveResult(chooser[0], Activity.RESULT_OK, null);
    main.get().findViewById(R.id.tabAir).performClick();
    // The air tab's fragment is found by its tag; requireView fails if its view has not been made
    // yet.
    page = main.get().getSupportFragmentManager().findFragmentByTag("air_quality").requireView();
  }

  private void waitForData() {
    // Both must hold: the empty view gone and the map present, the map marking the last section.
    waitUntil(() -> page.findViewById(R.id.emptyView).getVisibility() == View.GONE
        && page.findViewById(R.id.map) != null);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Rows of a nested list, in order. */
  private static List<View> rows(View row, int listId) {
    // Only children the list has laid out are returned, so the counts below rely on the tall
    // screen set in @Config.
    RecyclerView list = row.findViewById(listId);
    List<View> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
    return out;
  }

  /** Writes the sample data with Beijing's entry changed, and points the weather data at it. */
  private void useData(Consumer<JsonObject> change) throws IOException {
    JsonObject all;
    try (FileReader in = new FileReader(sampleData)) {
      all = new Gson().fromJson(in, JsonObject.class);
    }
    // Only the entry under this key is handed to change; the rest of the sample is written back as
    // read.
    change.accept(all.getAsJsonObject("101010100"));
    File file = temp.newFile();
    try (FileWriter out = new FileWriter(file)) {
      new Gson().toJson(all, out);
    }
    // From here on the app reads the changed copy, until restoreData or a test sets the path back.
    System.setProperty(DATA, file.getPath());
  }

  /** Item 1: title, mask, and the sections in type order with what each shows. */
  @Test
  public void tabShowsTheCityAirInTypeOrder() {
    openAirTab();
    waitForData();
    assertEquals("北京空气质量", text(page, R.id.titleView));
    assertEquals(View.GONE, page.findViewById(R.id.ivLocation).getVisibility());

    RecyclerView sections = page.findViewById(R.id.recyclerView);
    // One id is expected in each section in turn, so finding each in its child also checks the
    // order.
    int[] marks = {R.id.tvAqi, R.id.pm25, R.id.rvSuggestion, R.id.time, R.id.date, R.id.map};
    assertEquals(marks.length, sections.getChildCount());
    for (int i = 0; i < marks.length; i++) {
      assertNotNull("section " + i, sections.getChildAt(i).findViewById(marks[i]));
    }

    View now = sections.getChildAt(0);
    assertEquals("37", text(now, R.id.tvAqi));
    assertEquals("空气优", text(now, R.id.tvAirState));
    assertEquals(WeatherIconMapper.AqiLevel.EXCELLENT.getDescription(), text(now, R.id.tvAirDesc));
    // Two digits, a colon and two digits before the suffix, whatever the clock shows.
    assertTrue(text(now, R.id.tvUpdateTime).matches("\\d\\d:\\d\\d 更新"));
    LottieAnimationView lottie = now.findViewById(R.id.lottieAqi);
    // The expected animation is loaded on its own; assertSame then holds only if Lottie's cache
    // hands both loads the same composition.
    LottieComposition[] excellent = new LottieComposition[1];
    LottieCompositionFactory.fromAsset(page.getContext(), "lottie/air_quality/excellent/data.json")
        .addListener(loaded -> excellent[0] = loaded);
    waitUntil(() -> excellent[0] != null && lottie.getComposition() != null);
    assertSame(excellent[0], lottie.getComposition());
    // Robolectric's shadow reports which drawable resource the background was made from.
    assertEquals(R.drawable.aqi_bg_excellent,
        shadowOf(page.findViewById(R.id.backgroundView).getBackground()).getCreatedFromResId());

    View pollutants = sections.getChildAt(1);
    assertEquals("25", text(pollutants.findViewById(R.id.pm25), R.id.tv_value));
    assertEquals("0.6", text(pollutants.findViewById(R.id.co), R.id.tv_value));
    assertEquals("125", text(pollutants.findViewById(R.id.o3), R.id.tv_value));

    List<View> suggestions = rows(sections.getChildAt(2), R.id.rvSuggestion);
    assertEquals(6, suggestions.size());
    assertEquals("穿衣", text(suggestions.get(0), R.id.tvName));

    // 24 hours labelled by the hour; the line's point sits highest at the worst hour (63, the
    // eleventh); the first hour has no segment to the left, the last none to the right.
    List<View> hours = rows(sections.getChildAt(3), R.id.recyclerView);
    assertEquals(24, hours.size());
    assertEquals("08:00", text(hours.get(0), R.id.time));
    assertEquals("38", text(hours.get(0), R.id.quality));
    assertEquals("优", text(hours.get(0), R.id.aqi_state));
    // Index 10 is the eleventh hour; its circle y is the smallest because y grows downward on the
    // canvas.
    float[] worst = drawn(hours.get(10).findViewById(R.id.line));
    assertEquals(1f, drawn(hours.get(0).findViewById(R.id.line))[1], 0f);
    assertEquals(1f, drawn(hours.get(23).findViewById(R.id.line))[1], 0f);
    for (int i = 0; i < 24; i++) {
      // Every other hour must sit strictly lower, so a tie with the worst hour also fails.
      if (i != 10) assertTrue("hour " + i, drawn(hours.get(i).findViewById(R.id.line))[0] > worst[0]);
    }

    // 15 days labelled by the date.
    List<View> days = rows(sections.getChildAt(4), R.id.recyclerView);
    assertEquals(15, days.size());
    assertEquals("06/01", text(days.get(0), R.id.date));
    assertEquals("37", text(days.get(0), R.id.quality));
    assertEquals("优", text(days.get(0), R.id.aqi_state));
  }

  /** Draws the line view; returns {the point's y, the number of segments}. */
  static float[] drawn(View line) {
    // out[0] keeps the y of the last circle drawn, or 0 if none, and out[1] counts drawLine calls.
    // The bitmap-less Canvas records only these two calls.
    float[] out = new float[2];
    line.draw(new Canvas() {
      @Override
      public void drawCircle(float cx, float cy, float radius, Paint paint) {
        out[0] = cy;
      }

      @Override
      public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
        out[1]++;
      }
    });
    return out;
  }

  /** Item 2: three stations with km and badge, the footer unfolds and folds, the map opens. */
  @Test
  public void stationsFoldAndOpenTheMap() {
    openAirTab();
    waitForData();
    // The sixth section, the one marked by the map id in the first test.
    View stations = ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(5);
    List<View> rows = rows(stations, R.id.list);
    assertEquals(3, rows.size());
    assertEquals("东四", text(rows.get(0), R.id.station_name));
    assertEquals("2.88km", text(rows.get(0), R.id.distance));
    assertEquals("良", text(rows.get(0), R.id.aqi_state));
    assertEquals("2.02km", text(rows.get(1), R.id.distance));
    assertEquals("优", text(rows.get(1), R.id.aqi_state));
    assertEquals("6.45km", text(rows.get(2), R.id.distance));

    // The footer toggles the list; the idle gives the change time to lay out before the rows are
    // read again.
    stations.findViewById(R.id.ll_fold).performClick();
    AppDriver.idle(500);
    rows = rows(stations, R.id.list);
    assertEquals(5, rows.size());
    assertEquals("奥体中心", text(rows.get(4), R.id.station_name));
    assertEquals("8.7km", text(rows.get(4), R.id.distance));
    assertEquals("收起", text(stations, R.id.expandTv));

    stations.findViewById(R.id.ll_fold).performClick();
    AppDriver.idle(500);
    rows = rows(stations, R.id.list);
    assertEquals(3, rows.size());
    assertEquals("官园", text(rows.get(2), R.id.station_name));
    assertEquals("展开更多", text(stations, R.id.expandTv));

    stations.findViewById(R.id.map_inner).performClick();
    Intent map = AppDriver.nextStarted();
    assertEquals(AirMapActivity.class.getName(), map.getComponent().getClassName());
    // A default of 0 makes a missing extra fail, and 1e-9 allows only rounding differences.
    assertEquals(39.9042, map.getDoubleExtra("extra_latitude", 0), 1e-9);
    assertEquals(116.4074, map.getDoubleExtra("extra_longitude", 0), 1e-9);
    Activity mapScreen = AppDriver.open(map).get();
    // The map screen lists all five stations, not only the three that the folded list shows.
    List<View> listed = rows(mapScreen.getWindow().getDecorView(), R.id.rvStations);
    assertEquals(5, listed.size());
    assertEquals("天坛", text(listed.get(1), R.id.station_name));
  }

  /** Item 3: the AQI block opens the AQI levels (close returns); a suggestion opens its dialog. */
  @Test
  public void aqiBlockAndSuggestionOpenTheirPages() {
    openAirTab();
    waitForData();
    page.findViewById(R.id.aqi_layout).performClick();
    Intent describe = AppDriver.nextStarted();
    assertEquals(AqiDescribeActivity.class.getName(), describe.getComponent().getClassName());
    Activity levels = AppDriver.open(describe).get();
    List<View> rows = rows(levels.getWindow().getDecorView(), R.id.recyclerView);
    // Six ranges, from 0-50 in the first row to the open-ended last one.
    assertEquals(6, rows.size());
    assertEquals("0-50", text(rows.get(0), R.id.tvRange));
    assertEquals("301以上", text(rows.get(5), R.id.tvRange));
    levels.findViewById(R.id.btnClose).performClick();
    assertTrue(levels.isFinishing());

    rows(page, R.id.rvSuggestion).get(0).performClick();
    // The latest dialog Robolectric recorded is the one the suggestion opened.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    View shown = dialog.getWindow().getDecorView();
    // The name and the level are joined by a full-width colon.
    assertEquals("穿衣：炎热", text(shown, R.id.tvTitle));
    assertEquals("北京", text(shown, R.id.tvLocation));
    assertEquals("多云 18-28°", text(shown, R.id.tvInfo));
    assertEquals("天气炎热，建议着短衫、短裙、短裤等清凉夏季服装。", text(shown, R.id.tvSuggest));
  }

  /** Item 4: error view and reload, white header, pull to refresh, a changed current place on resume. */
  @Test
  public void reloadsOnErrorRefreshAndResume() throws IOException {
    // With its index object removed, Beijing's entry cannot fill the page, which shows the empty
    // view and the reload button instead.
    useData(beijing -> beijing.remove("index"));
    openAirTab();
    View reload = page.findViewById(R.id.btnReload);
    waitUntil(() -> reload.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, page.findViewById(R.id.emptyView).getVisibility());
    // The path goes back to the full sample before the tap, so the reload gets complete data.
    System.setProperty(DATA, sampleData);
    reload.performClick();
    waitForData();
    assertEquals("37", text(page, R.id.tvAqi));

    SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
    // PorterDuffColorFilter compares by colour and mode, so a freshly built white SRC_ATOP filter
    // matches the icon's tint.
    assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP),
        ((ImageView) refresh.findViewById(0x7f09066a)).getColorFilter());
    assertEquals(Color.WHITE, ((TextView) refresh.findViewById(0x7f09066b)).getCurrentTextColor());
    assertEquals(Color.WHITE, ((TextView) refresh.findViewById(0x7f09066c)).getCurrentTextColor());
    useData(beijing -> beijing.getAsJsonObject("index").getAsJsonObject("realtimeWeather")
        .addProperty("aqi", 120));
    // autoRefresh runs the pull-to-refresh path without a drag gesture.
    refresh.autoRefresh();
    // waitForData would pass at once with the old page still shown, so the wait keys on the new
    // value. State None shows the header has finished.
    waitUntil(() -> "120".equals(text(page, R.id.tvAqi)) && refresh.getState() == RefreshState.None);
    assertEquals("空气差", text(page, R.id.tvAirState));

    // A located place (in Shanghai) joins the list as locating adds it, and becomes current.
    Job located = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(),
        CoroutineStart.DEFAULT, (scope, c) -> WeatherUtil.INSTANCE.addGpsEntity(121.47, 31.23, "徐汇区", c));
    // Java calls the suspend function by passing the continuation c itself; waiting for the job
    // keeps the add done before the position is set.
    waitUntil(located::isCompleted);
    // The page picks up the new current place only when the main screen resumes.
    WeatherUtil.INSTANCE.setCurrentPosition(0);
    main.pause().resume();
    waitUntil(() -> "徐汇区空气质量".equals(text(page, R.id.titleView)));
    assertEquals(View.VISIBLE, page.findViewById(R.id.ivLocation).getVisibility());
    waitForData();
    // The old page already meets waitForData, so the new place's AQI is awaited by its value.
    waitUntil(() -> "151".equals(text(page, R.id.tvAqi)));
  }
}
