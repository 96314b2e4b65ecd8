package com.ralveria.server.ctslink.job;

import static com.ralveria.server.ctslink.job.WeatherPageJobTest.loadedPage;
import static com.ralveria.server.ctslink.job.WeatherPageJobTest.main;
import static com.ralveria.server.ctslink.job.WeatherPageJobTest.openCity;
import static com.ralveria.server.ctslink.job.WeatherPageJobTest.resOf;
import static com.ralveria.server.ctslink.job.WeatherPageJobTest.text;
import static com.ralveria.server.ctslink.job.WeatherPageJobTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean;
import com.ralveria.server.ctslink.bean.WeatherCityBean;
import com.ralveria.server.ctslink.function.home.WeatherFragment;
import com.ralveria.server.ctslink.function.home.WeatherViewModel;
import com.ralveria.server.ctslink.widget.TemperatureTrendView;
import com.zenralix.weather.data.WeatherRepository;
import databinding.WeatherFragmentBinding;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/** The rules the weather page rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WeatherPageRulesTest {

  @Before
  public void freshProcess() throws ReflectiveOperationException {
    WeatherPageJobTest.reset();
  }

  @After
  public void closeMain() {
    WeatherPageJobTest.close();
  }

  /** Uses a copy of the sample data, changed by [edit]. */
  private static void useData(java.util.function.Consumer<JsonObject> edit) throws Exception {
    JsonObject data = JsonParser.parseString(
        Files.readString(new File(WeatherPageJobTest.DATA).toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
    edit.accept(data);
    File file = File.createTempFile("weather", ".json");
    file.deleteOnExit();
    Files.writeString(file.toPath(), data.toString(), StandardCharsets.UTF_8);
    System.setProperty(WeatherRepository.DATA_FILE_PROPERTY, file.getPath());
  }

  /** One drawn slice of the trend: the y of each curve's left edge, centre and right edge (NaN: none). */
  private static float[][] drawSlice(TemperatureTrendView view) {
    Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
    view.draw(canvas);
    ShadowCanvas drawn = shadowOf(canvas);
    float[][] curves = {{Float.NaN, 0, Float.NaN}, {Float.NaN, 0, Float.NaN}}; // high, low
    int lines = drawn.getLinePaintHistoryCount(); // the high curve's edges, then the low curve's
    for (int i = 0; i < lines; i++) {
      ShadowCanvas.LinePaintHistoryEvent line = drawn.getDrawnLine(i);
      float[] curve = curves[i < lines / 2 ? 0 : 1];
      curve[1] = line.startX == 0 ? line.stopY : line.startY;
      if (line.startX == 0) curve[0] = line.startY;
      else curve[2] = line.stopY;
    }
    return curves;
  }

  /**
   * The trend is drawn against the range of all days, winter lows below zero included, also after
   * a reload: the warmest high as far from the top as the coldest low from the bottom;
   * neighbouring slices meet at the midpoint between their days; the first and the last day have
   * no outer half.
   */
  @Test
  public void trendSpansAllDaysAndMeetsAtMidpoints() throws Exception {
    int[] highs = {3, 1, 2, 4, 6, 2, 1, 5, 1, 3, 2, 2, 3, 1, 2}; // no midpoint of 0: that marks no neighbour
    int[] lows = {-5, -9, -12, -8, -4, -6, -10, -3, -7, -14, -9, -6, -5, -8, -6};
    WeatherFragment page = openCity(0); // the sample's summer days first
    Object summer = page.getWeatherInfo();
    useData(data -> {
      JsonArray days = data.getAsJsonObject("101010100").getAsJsonObject("index").getAsJsonArray("dayWeathers");
      for (int i = 0; i < days.size(); i++) {
        days.get(i).getAsJsonObject().addProperty("tempMax", highs[i]);
        days.get(i).getAsJsonObject().addProperty("tempMin", lows[i]);
      }
    });
    main.pause().resume(); // the reload brings winter: the range is the new days' alone
    WeatherPageJobTest.waitUntil("the reload", () -> page.getWeatherInfo() != summer);
    RecyclerView trend = views(page).dayStateDisplay.findViewById(R.id.recyclerView);
    List<float[][]> slices = new ArrayList<>();
    int height = 0;
    for (int i = 0; i < highs.length; i++) {
      trend.scrollToPosition(i);
      AppDriver.idle(50);
      TemperatureTrendView view = trend.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.trendView);
      slices.add(drawSlice(view));
      height = view.getHeight();
    }
    float warmest = Float.MAX_VALUE;
    float coldest = 0;
    for (int i = 0; i < slices.size(); i++) {
      float[][] slice = slices.get(i);
      warmest = Math.min(warmest, slice[0][1]);
      coldest = Math.max(coldest, slice[1][1]);
      for (int curve = 0; curve < 2; curve++) {
        if (i == 0) assertTrue(Float.isNaN(slice[curve][0]));
        if (i == slices.size() - 1) {
          assertTrue(Float.isNaN(slice[curve][2]));
        } else {
          float edge = slice[curve][2];
          float next = slices.get(i + 1)[curve][1];
          assertEquals("day " + i, edge, slices.get(i + 1)[curve][0], 0.01f);
          assertTrue("day " + i, edge >= Math.min(slice[curve][1], next) && edge <= Math.max(slice[curve][1], next));
        }
      }
    }
    assertTrue(warmest > 0 && coldest < height);
    assertEquals(warmest, height - coldest, 0.01f);
  }

  /** A time zone where the clock now shows [hour] o'clock. */
  private static TimeZone zoneAt(int hour) {
    int utcHour = (int) (System.currentTimeMillis() / 3_600_000L % 24);
    int offset = ((hour - utcHour) % 24 + 24) % 24;
    return TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 14 ? offset - 24 : offset));
  }

  /**
   * The daily list holds at most 7 days and the "more" row; its icon is the day's weather by day
   * and the night's weather at night (北京 today: 多云 by day, 晴 at night, sunrise 04:55, sunset 19:19).
   */
  @Test
  public void dailyListCapsAtSevenDaysAndPicksDayOrNightWeather() {
    WeatherFragmentBinding v = views(openCity(0));
    RecyclerView list = v.dayStateDisplay.findViewById(R.id.recyclerView);
    TimeZone zone = TimeZone.getDefault();
    try {
      int[][] hourAndIcon = {{10, R.drawable.wi_cloudy_day}, {2, R.drawable.wi_sunny_day}, {21, R.drawable.wi_sunny_day}};
      String[] weather = {"多云", "晴", "晴"}; // the day's weather by day, the night's at night
      for (int i = 0; i < hourAndIcon.length; i++) {
        int[] expected = hourAndIcon[i];
        TimeZone.setDefault(zoneAt(expected[0]));
        v.dayStateDisplay.findViewById(R.id.hourlyTab).performClick();
        v.dayStateDisplay.findViewById(R.id.dailyTab).performClick();
        AppDriver.idle(100);
        assertEquals(8, list.getAdapter().getItemCount());
        ImageView icon = list.getChildAt(0).findViewById(R.id.weatherIcon);
        assertEquals("at " + expected[0] + " o'clock", expected[1], resOf(icon.getDrawable()));
        assertEquals(weather[i], text(list.getChildAt(0), R.id.weatherText));
      }
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  /**
   * No alert hides the line and loops nothing; one alert is posted once; several turn every 3 s
   * and start again from the first.
   */
  @Test
  public void alertsNoneOneAndSeveral() throws Exception {
    useData(data -> data.getAsJsonObject("101280101").getAsJsonObject("alarm").add("alerts", new JsonArray()));
    List<String> several = new ArrayList<>();
    List<String> one = new ArrayList<>();
    WeatherViewModel beijing = watchAlerts(new WeatherCityBean("101010100", "北京", 116.4, 39.9), several);
    WeatherViewModel shanghai = watchAlerts(new WeatherCityBean("101020100", "上海", 121.47, 31.23), one);
    long start = System.currentTimeMillis();

    WeatherFragmentBinding v = views(openCity(2)); // 广州, no alert
    assertEquals(View.GONE, v.realtimeDisplay.findViewById(R.id.alertLayout).getVisibility());
    assertNull(((WeatherViewModel) WeatherPageJobTest.page().getViewModel()).getAlarms().getValue());

    WeatherPageJobTest.waitUntil("the turn back to the first", () -> several.size() >= 4);
    assertTrue(System.currentTimeMillis() - start >= 9000);
    beijing.stopAutoRefresh();
    shanghai.stopAutoRefresh();
    assertEquals(List.of("暴雨", "雷电", "大风", "暴雨"), several.subList(0, 4));
    assertEquals(List.of("高温"), one);
  }

  private static WeatherViewModel watchAlerts(WeatherCityBean city, List<String> seen) {
    WeatherViewModel model = new WeatherViewModel();
    model.getAlarms().observeForever(holder -> seen.add(holder == null ? null : holder.getAlert().typeName));
    model.startAutoRefresh(AppDriver.app(), HomeTitleLocationBean.fromCity(city));
    return model;
  }
}
