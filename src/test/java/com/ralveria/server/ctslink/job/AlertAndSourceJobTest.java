/*
 * Robolectric tests for two screens: the alert detail screen and TestWeatherSourceActivity. The
 * alert screen is never built directly; openAlert sets an alert on a WeatherStateDisplayView, taps
 * its alert area, and opens whatever activity that tap started. The alert tests check how the
 * description splits at the "防御指南：" marker, which layout is chosen depending on whether the detail
 * is empty, and which icon and background each level gets. Drawables are identified by the
 * resource id Robolectric's shadow records for them.
 */
package com.ralveria.server.ctslink.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.home.widget.WeatherStateDisplayView;
import com.ralveria.server.ctslink.function.test.TestWeatherSourceActivity;
import nano.Weather.WeatherAlert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alert detail screen and the weather-source test screen. */
@RunWith(RobolectricTestRunner.class)
public class AlertAndSourceJobTest {

  /**
   * Robolectric's shadow remembers the resource id a drawable was inflated from, so assertions can
   * compare drawables by id.
   */
  private static int resOf(Drawable drawable) {
    return shadowOf(drawable).getCreatedFromResId();
  }

  /** Taps the alert on the home page's weather block and opens the screen it starts. */
  private static Activity openAlert(WeatherAlert alert) {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    WeatherStateDisplayView block = new WeatherStateDisplayView(host, null);
    // The block is given the alert directly; null attributes are enough to inflate it.
    block.setAlarmInfo(alert);
    block.findViewById(R.id.alertLayout).performClick();
    // AppDriver.nextStarted reads the intent the tap started, and AppDriver.open builds that
    // activity and idles the looper.
    return AppDriver.open(AppDriver.nextStarted()).get();
  }

  private static WeatherAlert alert(String type, String level, String desc, String detail) {
    WeatherAlert alert = new WeatherAlert();
    alert.typeName = type;
    // The level name is the level plus "预警", so the expected title is the type name followed by
    // that level name.
    alert.levelName = level + "预警";
    alert.alertLevel = level;
    alert.desc = desc;
    alert.alertDetail = detail;
    return alert;
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** Item 1: title, description split at the marker, small layout with the level's art. */
  @Test
  public void alertDetailSplitsMeasuresAndShowsLevelArt() {
    // An empty detail selects the small layout; the description holds the marker exactly once.
    Activity screen = openAlert(alert("暴雨", "蓝色", "将有暴雨。防御指南：减少外出。", ""));
    assertNull(((AppCompatActivity) screen).getSupportActionBar()); // its layout has its own title bar
    assertEquals("暴雨蓝色预警", text(screen, R.id.tvTitle));
    // Text before the marker goes to tvDesc and text after it to tvDefense, with the marker itself
    // dropped.
    assertEquals("将有暴雨。", text(screen, R.id.tvDesc));
    assertEquals("减少外出。", text(screen, R.id.tvDefense));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.llDefense).getVisibility());
    ImageView icon = screen.findViewById(R.id.alarm_icon_res);
    assertEquals(R.drawable.alarm_icon_blue, resOf(icon.getDrawable()));
    View badge = screen.findViewById(R.id.bg_level);
    assertEquals(R.drawable.alarm_bg_blue, resOf(badge.getBackground()));
    // 72 dp rounded to whole pixels; the badge must be square at that size.
    int size = Math.round(72 * screen.getResources().getDisplayMetrics().density);
    assertEquals(size, badge.getWidth()); // the layout's size, though inflated without a parent
    assertEquals(size, badge.getHeight());
    // The level icon must lie inside the badge's bottom and right edges.
    assertTrue(icon.getBottom() <= badge.getBottom() && icon.getRight() <= badge.getRight());
    // The small layout has no detail view at all.
    assertNull(screen.findViewById(R.id.alarm_desc));
  }

  /** A marker twice keeps the whole description and hides measures; a detail gives the big layout. */
  @Test
  public void alertWithDetailUsesBigLayoutAndUnsplitDescription() {
    // The marker occurs twice, so no split takes place.
    String desc = "防御指南：甲防御指南：乙";
    Activity screen = openAlert(alert("雷雨大风", "橙色", desc, "阵风九级"));
    assertEquals(desc, text(screen, R.id.tvDesc));
    assertEquals(View.GONE, screen.findViewById(R.id.llDefense).getVisibility());
    // A four-character type name is shown as two lines of two characters.
    assertEquals("雷雨\n大风", text(screen, R.id.tv_title));
    assertEquals("橙色", text(screen, R.id.alarm_status_other));
    assertEquals("阵风九级", text(screen, R.id.alarm_desc));
    // The level text is the last line of the badge's column, so its bottom marks where the column
    // ends.
    View level = screen.findViewById(R.id.alarm_status_other); // the last line of the badge's column
    View column = (View) level.getParent();
    // The level's bottom is relative to the column, so the column's top and bottom padding are
    // added to get the column's end in badge coordinates.
    int bottom = column.getTop() + level.getBottom() + column.getPaddingBottom();
    // Checks the column neither starts above the badge nor ends below its height.
    assertTrue(column.getTop() >= 0 && bottom <= screen.findViewById(R.id.bg_level).getHeight()); // whole
    ImageView icon = screen.findViewById(R.id.alarm_icon_res);
    assertEquals(R.drawable.alarm_icon_orange, resOf(icon.getDrawable()));

    // An empty level and a description without the marker give the default background and the
    // whole text.
    Activity plain = openAlert(alert("霜冻", "", "无标记", "夜间霜冻"));
    assertEquals("无标记", text(plain, R.id.tvDesc));
    assertEquals(View.GONE, plain.findViewById(R.id.llDefense).getVisibility());
    // A two-character name is split into one character per line.
    assertEquals("霜\n冻", text(plain, R.id.tv_title));
    assertEquals(R.drawable.alarm_bg_default, resOf(plain.findViewById(R.id.bg_level).getBackground()));
  }

  /**
   * Types the keyword and taps search, just as a user would.
   */
  private static void search(Activity screen, String keyword) {
    ((EditText) screen.findViewById(R.id.keywordInput)).setText(keyword);
    screen.findViewById(R.id.searchButton).performClick();
  }

  private static int image(Activity screen, int id) {
    Drawable drawable = ((ImageView) screen.findViewById(id)).getDrawable();
    // A missing drawable is returned as 0, so an empty image can be asserted.
    return drawable == null ? 0 : resOf(drawable);
  }

  private static int background(Activity screen, int id) {
    return resOf(screen.findViewById(id).getBackground());
  }

  /** Item 2: a keyword's three icons, two backgrounds and background icon; no overlay clears the second. */
  @Test
  public void weatherSourceScreenShowsIconsAndBackgroundsOfKeyword() {
    Activity screen = Robolectric.buildActivity(TestWeatherSourceActivity.class).setup().get();
    // For rain, the primary and tertiary icons and the background icon are the same drawable, and
    // the second slot shows an overlay.
    search(screen, "小雨");
    assertEquals(R.drawable.wi_rain, image(screen, R.id.primaryIcon));
    assertEquals(R.drawable.ov_weather_rain, image(screen, R.id.secondaryIcon));
    assertEquals(R.drawable.wi_rain, image(screen, R.id.tertiaryIcon));
    assertEquals(R.drawable.bg_weather_rain, background(screen, R.id.primaryBackground));
    assertEquals(R.drawable.wi_rain, image(screen, R.id.backgroundIcon));

    // Searching right after rain checks that the rain overlay is cleared rather than left in
    // place.
    search(screen, "晴");
    assertEquals(R.drawable.wi_sunny_day, image(screen, R.id.primaryIcon));
    assertEquals(0, image(screen, R.id.secondaryIcon));
    // Sunny has separate day and night art: the tertiary icon and the second background use the
    // night variants.
    assertEquals(R.drawable.wi_sunny_night, image(screen, R.id.tertiaryIcon));
    assertEquals(R.drawable.bg_weather_sunny_day, background(screen, R.id.primaryBackground));
    assertEquals(R.drawable.bg_weather_sunny_night, background(screen, R.id.secondaryBackground));
    assertEquals(R.drawable.wi_sunny_day, image(screen, R.id.backgroundIcon));
  }
}
