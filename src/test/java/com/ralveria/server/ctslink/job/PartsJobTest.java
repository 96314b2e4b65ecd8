/*
 * Tests small parts of the app one at a time under Robolectric, each on a plain host activity: the
 * delete prompt and loading dialogs, the scan file deleter, a string helper, colour drawables,
 * grid dividers and the nested horizontal list. Drawing is checked with Recorder, a Canvas that
 * keeps the colours and rectangles it is given, and drawn returns the first colour a drawable
 * paints. Timed behaviour such as countdowns and fades is stepped with AppDriver.idle.
 */
package com.ralveria.server.ctslink.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.grid.decor.GridDividerDecoration;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.filemanager.DeletePromptDialog;
import com.ralveria.server.ctslink.function.filemanager.LoadingDialogHelper;
import com.ralveria.server.ctslink.widget.ArcIndicatorDrawable;
import com.ralveria.server.ctslink.widget.ColorFadeDrawable;
import com.ralveria.server.ctslink.widget.EventScrollListener;
import com.ralveria.server.ctslink.widget.RecyclerViewAtViewPager2;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import text.StringRepeatKt;
import wxscan.WxScanFileDeleter;

/** The delete and loading dialogs, the scan deleter and small parts. */
@RunWith(RobolectricTestRunner.class)
public class PartsJobTest {

  /**
   * JUnit makes a new test object for each test, so every test gets its own started activity.
   */
  private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

  /** Item 3: first time a 5..1 countdown locks confirm; later no countdown; each button's listener. */
  @Test
  public void deletePromptCountsDownOnlyTheFirstTime() {
    // Single-element arrays, because the listener lambdas can only capture effectively final
    // locals but may still change an element.
    int[] confirms = {0};
    int[] cancels = {0};
    DeletePromptDialog.INSTANCE.showDialog(host, "删除文件", "确定删除？", v -> confirms[0]++, v -> cancels[0]++);
    Dialog first = ShadowDialog.getLatestDialog();
    TextView confirm = first.findViewById(R.id.confirmButton);
    // Runs the queued main-looper work so the dialog's first countdown text is set before it is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("删除文件", ((TextView) first.findViewById(R.id.titleText)).getText().toString());
    assertEquals("确定删除？", ((TextView) first.findViewById(R.id.contentText)).getText().toString());
    assertEquals(host.getString(R.string.delete_confirm_countdown, 5), confirm.getText().toString());
    assertFalse(confirm.isEnabled());
    // After 4000 ms the count has gone 5, 4, 3, 2, 1, and confirm stays locked until the last
    // second passes.
    AppDriver.idle(4000);
    assertEquals(host.getString(R.string.delete_confirm_countdown, 1), confirm.getText().toString());
    assertFalse(confirm.isEnabled());
    AppDriver.idle(1000);
    assertTrue(confirm.isEnabled());
    assertEquals(host.getString(R.string.delete_confirm), confirm.getText().toString());
    first.findViewById(R.id.cancelButton).performClick();
    assertEquals(1, cancels[0]);
    assertFalse(first.isShowing());
    shadowOf(Looper.getMainLooper()).idle();

    // A null cancel listener is accepted on the later call.
    DeletePromptDialog.INSTANCE.showDialog(host, "删除文件", "确定删除？", v -> confirms[0]++, null);
    Dialog second = ShadowDialog.getLatestDialog();
    shadowOf(Looper.getMainLooper()).idle();
    View again = second.findViewById(R.id.confirmButton);
    assertTrue(again.isEnabled());
    // The second click does not reach the listener again, so only one confirm is counted.
    again.performClick();
    again.performClick();
    assertEquals(1, confirms[0]);
    assertFalse(second.isShowing());
  }

  /** Item 3: the loading dialog fills the screen, dismisses, and shows nothing once released. */
  @Test
  public void loadingDialogShowsFullScreenUntilReleased() {
    LoadingDialogHelper loading = new LoadingDialogHelper(host);
    loading.showDialog(false);
    Dialog shown = ShadowDialog.getLatestDialog();
    assertTrue(shown.isShowing());
    assertEquals(WindowManager.LayoutParams.MATCH_PARENT, shown.getWindow().getAttributes().width);
    assertEquals(WindowManager.LayoutParams.MATCH_PARENT, shown.getWindow().getAttributes().height);
    loading.dismiss();
    assertFalse(shown.isShowing());
    // Once released, showDialog makes no new dialog: the latest dialog is still the dismissed one.
    loading.release();
    loading.showDialog(true);
    assertFalse(shown.isShowing());
    assertSame(shown, ShadowDialog.getLatestDialog());

    Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
    LoadingDialogHelper teardown = new LoadingDialogHelper(closing);
    teardown.showDialog(false);
    Dialog open = ShadowDialog.getLatestDialog();
    closing.finish();
    // Releasing while the activity finishes must also close a dialog that is still showing.
    teardown.release(); // from the finishing activity's teardown
    assertFalse(open.isShowing());
  }

  private void deletes(int type, String target, String[] gone, String[] kept) throws Exception {
    File dir = new File(Environment.getExternalStorageDirectory(), "wxdir");
    // Every call shares this folder, and createNewFile fails on a name that already exists, so
    // each name used in one test must be new.
    dir.mkdirs();
    for (String[] names : new String[][] {gone, kept}) {
      for (String name : names) assertTrue(new File(dir, name).createNewFile());
    }
    WxScanFileDeleter.INSTANCE.deleteByType(host, new File(dir, target), type);
    // Both checks put the type in the message so a failure shows which case broke.
    for (String name : gone) assertFalse(type + " " + name, new File(dir, name).exists());
    for (String name : kept) assertTrue(type + " " + name, new File(dir, name).exists());
  }

  /** Item 4: related files go with the file for types 259, 260 and 261; other types delete it alone. */
  @Test
  public void scanRenamerDeletesRelatedFilesByType() throws Exception {
    // For type 261 a ".dat" file also takes its ".jpg.dat" twin, but "qa.png" stays.
    deletes(261, "qa.dat", new String[] {"qa.dat", "qa.jpg.dat"}, new String[] {"qa.png"});
    // For type 260 "th_qbhd" takes "th_qb", "qb.jpg", "qb.png" and "qb", while "qbhd.jpg" stays.
    deletes(260, "th_qbhd", new String[] {"th_qbhd", "th_qb", "qb.jpg", "qb.png", "qb"},
        new String[] {"qbhd.jpg"});
    // For type 259 "snsu_qc" takes the "snsb_" and "snst_" names with the same tail, but not bare
    // "qc".
    deletes(259, "snsu_qc", new String[] {"snsu_qc", "snsb_qc", "snst_qc"}, new String[] {"qc"});
    // Type 7 is not one of the three types, so only the target goes.
    deletes(7, "qd.dat", new String[] {"qd.dat"}, new String[] {"qd.jpg.dat", "th_qd"});
    // Names that stand in the folder's name too, or hold brackets, change only the file name.
    deletes(261, "wxdir.dat", new String[] {"wxdir.dat", "wxdir.jpg.dat"}, new String[] {});
    deletes(260, "th_qe(1)hd", new String[] {"th_qe(1)hd", "th_qe(1)", "qe(1).jpg", "qe(1)"}, new String[] {});
    deletes(259, "wxdir", new String[] {"wxdir", "snsb_wxdir", "snst_wxdir"}, new String[] {});
  }

  /** The colour a paint draws, its alpha included. */
  private static int color(Paint paint) {
    // Takes the alpha from getAlpha into the top byte and the RGB from getColor, so blue at alpha
    // 128 gives 0x800000FF.
    return paint.getAlpha() << 24 | (paint.getColor() & 0xFFFFFF);
  }

  /** Records the colours and rectangles drawn on it. */
  private static final class Recorder extends Canvas {
    final List<Integer> colors = new ArrayList<>();
    final List<Rect> rects = new ArrayList<>();

    /**
     * Only these calls are recorded. Arcs are ignored, so an arc drawable's recorded colour comes
     * from its oval or fill.
     */
    @Override public void drawColor(int color) { colors.add(color); }
    @Override public void drawPaint(Paint paint) { colors.add(color(paint)); }
    @Override public void drawOval(RectF oval, Paint paint) { colors.add(color(paint)); }
    @Override public void drawArc(RectF oval, float start, float sweep, boolean center, Paint p) {}
    /**
     * Rounded to whole pixels so the rectangles can be compared with Rect.equals.
     */
    @Override public void drawRect(RectF r, Paint paint) { rects.add(new Rect(Math.round(r.left),
        Math.round(r.top), Math.round(r.right), Math.round(r.bottom))); }
  }

  private static int drawn(android.graphics.drawable.Drawable drawable) {
    Recorder canvas = new Recorder();
    drawable.draw(canvas);
    // Throws if the drawable painted no colour, since the list would be empty.
    return canvas.colors.get(0);
  }

  /** Item 5: String.repeat, the pollutant title attribute; colour drawables set the first colour at once, then fade. */
  @Test
  public void smallPartsRepeatTitleAndFadeColours() {
    assertEquals("ababab", StringRepeatKt.repeat("ab", 3));
    // A count of zero gives the empty string.
    assertEquals("", StringRepeatKt.repeat("ab", 0));

    View aqi = host.getLayoutInflater().inflate(R.layout.adapter_air_content_aqi, null);
    // Each included pollutant view shows its own title, set through the layout's attribute.
    assertEquals("PM2.5", ((TextView) aqi.findViewById(R.id.pm25).findViewById(R.id.tvTitle)).getText().toString());
    assertEquals("CO", ((TextView) aqi.findViewById(R.id.co).findViewById(R.id.tvTitle)).getText().toString());

    ColorFadeDrawable fade = new ColorFadeDrawable();
    fade.setColor(Color.RED);
    // The first colour is set at once, with no fade.
    assertEquals(Color.RED, drawn(fade));
    fade.setColor(Color.BLUE);
    // A later colour starts a fade, so the old colour is still drawn until the 600 ms idle lets it
    // finish.
    assertEquals(Color.RED, drawn(fade));
    AppDriver.idle(600);
    assertEquals(Color.BLUE, drawn(fade));
    fade.setAlpha(128);
    // Alpha applies on top of the colour: blue at 128 is argb(128, 0, 0, 255).
    assertEquals(Color.argb(128, 0, 0, 255), drawn(fade));

    ArcIndicatorDrawable arc = new ArcIndicatorDrawable(100f, 40f);
    arc.setFillColor(Color.RED, false);
    assertEquals(Color.RED, drawn(arc));
    arc.setFillColor(Color.BLUE, false);
    assertEquals(Color.RED, drawn(arc));
    AppDriver.idle(600);
    assertEquals(Color.BLUE, drawn(arc));
    arc.setFillColor(Color.RED, false);
    // The true flag sets green at once and replaces the fade to red still under way, so green
    // stays after the idle.
    arc.setFillColor(Color.GREEN, true); // while the fade to red runs
    assertEquals(Color.GREEN, drawn(arc));
    AppDriver.idle(600);
    assertEquals(Color.GREEN, drawn(arc));
    arc.setAlpha(128);
    assertEquals(Color.argb(128, 0, 255, 0), drawn(arc));
  }

  /**
   * Fixed-size cells with nothing bound, so only the layout and decoration are under test.
   */
  private static RecyclerView.Adapter<RecyclerView.ViewHolder> cells(int count, int width, int height) {
    return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View cell = new View(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return new RecyclerView.ViewHolder(cell) {};
      }
      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
      @Override public int getItemCount() { return count; }
    };
  }

  /** Item 5: grid lines are inset at the first and last column and at the first and last row. */
  @Test
  public void gridDividersInsetAtEdges() {
    RecyclerView grid = new RecyclerView(host);
    grid.setLayoutManager(new GridLayoutManager(host, 3));
    // Six 50-pixel cells in three columns inside a 300 by 300 view make two rows, each column 100
    // pixels wide.
    grid.setAdapter(cells(6, ViewGroup.LayoutParams.MATCH_PARENT, 50));
    grid.addItemDecoration(new GridDividerDecoration(host));
    host.setContentView(grid, new ViewGroup.LayoutParams(300, 300));
    AppDriver.idle(100);
    Recorder canvas = new Recorder();
    grid.draw(canvas);
    int inset = host.getResources().getDimensionPixelSize(R.dimen.widget_menu_divider_size);
    // Twelve rectangles are drawn in all. A horizontal line lies at y 50 to 51 under the first
    // row, and vertical lines at x 100 to 101 between columns.
    assertEquals(12, canvas.rects.size());
    // The first column's line starts at inset instead of 0, and the last column's ends at 300
    // minus inset.
    assertTrue(canvas.rects.contains(new Rect(inset, 50, 101, 51)));
    assertTrue(canvas.rects.contains(new Rect(200, 50, 300 - inset, 51)));
    assertTrue(canvas.rects.contains(new Rect(100, 50, 201, 51)));
    // A column line in the first row starts at inset from the top. In the last row it stops at
    // inset above the bottom edge, which is 100.
    assertTrue(canvas.rects.contains(new Rect(100, inset, 101, 50)));
    assertTrue(canvas.rects.contains(new Rect(100, 50, 101, 100 - inset)));
  }

  private static final class Pager extends FrameLayout {
    /**
     * Null until the list calls it, then holds the last value asked for.
     */
    Boolean disallowed;

    Pager(Activity activity) { super(activity); }

    @Override public void requestDisallowInterceptTouchEvent(boolean disallow) {
      disallowed = disallow;
      super.requestDisallowInterceptTouchEvent(disallow);
    }
  }

  private static void touch(View view, int action, float x, float y) {
    // Both times are 0 and metaState is 0. The event is recycled after dispatch, so each call
    // makes a new one.
    MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  private int events() {
    int count = 0;
    // Counts log lines under the Analytics tag that start with the event name, so other events do
    // not add to the count.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
      if (item.msg.startsWith("event_slide_24air_quality_show")) count++;
    }
    return count;
  }

  /** Item 5: the nested list keeps the gesture only where it can scroll; one event per stop. */
  @Test
  public void nestedListYieldsAtItsEdgeAndLogsOneEventPerStop() {
    Pager pager = new Pager(host);
    RecyclerViewAtViewPager2 list = new RecyclerViewAtViewPager2(host, null);
    list.setLayoutManager(new LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
    // Twenty 50-pixel cells in a 300-pixel list, starting at the first cell.
    list.setAdapter(cells(20, 50, 50));
    list.addOnScrollListener(new EventScrollListener("event_slide_24air_quality_show", "air_quality"));
    pager.addView(list, new FrameLayout.LayoutParams(300, 50));
    host.setContentView(pager);
    AppDriver.idle(100);

    touch(list, MotionEvent.ACTION_DOWN, 150, 25);
    // On touch down the list claims the gesture from the parent.
    assertTrue(pager.disallowed);
    touch(list, MotionEvent.ACTION_MOVE, 200, 25);
    // A rightward drag from the start would scroll past the first cell, so the list hands the
    // gesture to the pager.
    assertFalse(pager.disallowed);
    touch(list, MotionEvent.ACTION_UP, 200, 25);
    AppDriver.idle(2000);
    // One event per stopped scroll, counted after the idle lets it settle.
    assertEquals(1, events());

    touch(list, MotionEvent.ACTION_DOWN, 150, 25);
    touch(list, MotionEvent.ACTION_MOVE, 100, 25);
    // A leftward drag can scroll the list, so it keeps the gesture.
    assertTrue(pager.disallowed);
    touch(list, MotionEvent.ACTION_MOVE, 100, 90);
    // A mostly vertical move, 65 pixels down, lets the parent have it again.
    assertFalse(pager.disallowed);
    touch(list, MotionEvent.ACTION_UP, 100, 90);
    AppDriver.idle(2000);
    assertEquals(2, events());
  }
}
