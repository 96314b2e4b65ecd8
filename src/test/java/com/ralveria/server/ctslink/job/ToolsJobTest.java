/*
 * Checks the main screen's tools tab and the file scan it leads to, with real files written under
 * Robolectric's shadowed external storage before the screens start. The write permission decides
 * the path. Without it, a tool row opens a dialog that either requests the permission or sends the
 * user to the app's settings, and the shared FileDataProvider image list never picks up the
 * written file. With it, the tab scans early and the rows open their screens. The scan test then
 * checks the grouped sizes, the previews and the dialog that asks before leaving, and an empty
 * storage shows the empty view.
 */
package com.ralveria.server.ctslink.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.antivirus.AntiVirusActivity;
import com.ralveria.server.ctslink.function.details.LifeIndexDetailActivity;
import com.ralveria.server.ctslink.function.filemanager.PhoneLighteningActivity;
import com.ralveria.server.ctslink.function.main.MainActivity;
import com.torsavio.library.function.filemanager.control.FileDataProvider;
import com.torsavio.library.function.filemanager.models.Medium;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** The tools tab and the file scan, on files written to the shadowed external storage. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobTest {

  /**
   * The permission that each test grants, withholds or expects to be requested.
   */
  private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

  /**
   * Creates any missing parent folders first and overwrites an existing file; the returned File
   * gives callers its path and length.
   */
  private static File write(String name, byte[] content) throws IOException {
    File file = new File(Environment.getExternalStorageDirectory(), name);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), content);
    return file;
  }

  /** The main screen on its tools tab; screens the home tab started meanwhile are set aside. */
  private static RecyclerView openToolsTab(MainActivity main) {
    // Idling first lets the home tab finish what it starts. The loop then empties the queue of
    // started intents, so that later reads only see what the tool rows start. The loop body is
    // empty because each call in the condition uses up one intent.
    AppDriver.idle(500);
    while (AppDriver.nextStarted() != null) {}
    main.findViewById(R.id.tabTool).performClick();
    AppDriver.idle(100);
    return main.findViewById(R.id.toolRecycler);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /**
   * Idles briefly so that a click's start has been queued, then returns the class name of the next
   * started activity, or null if none.
   */
  private static String started() {
    AppDriver.idle(100);
    Intent next = AppDriver.nextStarted();
    return next == null ? null : next.getComponent().getClassName();
  }

  @Test
  public void toolsTabListsThreeTools() {
    MainActivity main = AppDriver.startTo(MainActivity.class).get();
    RecyclerView list = openToolsTab(main);
    // Expected rows in order, each as icon drawable, title, subtitle and description; row i is
    // matched against entry i, so the list order matters.
    int[][] tools = {
      {R.drawable.ic_file_manager, R.string.tool_file_title, R.string.tool_file_desc, R.string.tool_file_action},
      {R.drawable.ic_antivirus, R.string.tool_virus_title, R.string.tool_virus_desc, R.string.tool_virus_action},
      {R.drawable.ic_advice, R.string.tool_suggest_title, R.string.tool_suggest_desc, R.string.tool_suggest_action},
    };
    // getChildCount counts laid-out rows, so all three rows must be laid out, not merely held by
    // the adapter.
    assertEquals(3, list.getChildCount());
    for (int i = 0; i < 3; i++) {
      View row = list.getChildAt(i);
      ImageView icon = row.findViewById(R.id.icon);
      // The shadow records the resource id the drawable was created from, so the icon is compared
      // by id rather than by pixels.
      assertEquals(tools[i][0], shadowOf(icon.getDrawable()).getCreatedFromResId());
      assertEquals(main.getString(tools[i][1]), text(row, R.id.title));
      assertEquals(main.getString(tools[i][2]), text(row, R.id.subtitle));
      assertEquals(main.getString(tools[i][3]), text(row, R.id.description));
    }
  }

  @Test
  public void withoutStoragePermissionTheDialogRequestsItOrSendsToSettings() throws IOException {
    // The file exists before the main screen starts, so an early scan could find it; the check at
    // the end uses its path to show that no scan picked it up.
    String path = write("DCIM/early.jpg", new byte[] {1}).getAbsolutePath();
    MainActivity main = AppDriver.startTo(MainActivity.class).get();
    RecyclerView list = openToolsTab(main);
    // With a rationale to show, the dialog asks for the permission and Confirm requests it; the
    // flag is later set to false to reach the settings branch.
    shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);

    list.getChildAt(0).performClick();
    AppDriver.idle(100);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(main.getString(R.string.f_perm_storage_request), text(dialog.getWindow().getDecorView(), R.id.tvContent));
    dialog.findViewById(R.id.btnConfirm).performClick();
    assertFalse(dialog.isShowing());
    PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    // The request code is checked exactly as the app passes it; the permission array only needs to
    // contain WRITE.
    assertEquals(1088, request.requestCode);
    assertTrue(List.of(request.requestedPermissions).contains(WRITE));

    // With no rationale, the second row's dialog shows the settings text, and Confirm starts the
    // app-details settings screen whose data is "package:" followed by this app's package name.
    shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, false);
    list.getChildAt(1).performClick();
    AppDriver.idle(100);
    dialog = ShadowDialog.getLatestDialog();
    assertEquals(main.getString(R.string.f_perm_storage_setting), text(dialog.getWindow().getDecorView(), R.id.tvContent));
    dialog.findViewById(R.id.btnConfirm).performClick();
    Intent settings = AppDriver.nextStarted();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + main.getPackageName(), settings.getData().toString());
    assertFalse(dialog.isShowing());

    // Without the permission the tab does not scan early.
    List<Medium> images = FileDataProvider.Companion.getInstance().getImageList().getValue();
    // The list may be null if nothing was ever loaded; either way the written path must be absent.
    assertTrue(images == null || images.stream().noneMatch(m -> m.getPath().equals(path)));
  }

  @Test
  public void withStoragePermissionToolsOpenTheirScreensAndTheTabScansEarly() throws Exception {
    String path = write("DCIM/early.jpg", new byte[] {1}).getAbsolutePath();
    // The permission is granted before the main screen starts, so the tab's early scan can run;
    // the wait polls until the shared image list holds the written file.
    shadowOf(AppDriver.app()).grantPermissions(WRITE);
    MainActivity main = AppDriver.startTo(MainActivity.class).get();
    RecyclerView list = openToolsTab(main);
    ForecastJobTest.waitUntil(() -> {
      List<Medium> images = FileDataProvider.Companion.getInstance().getImageList().getValue();
      return images != null && images.stream().anyMatch(m -> m.getPath().equals(path));
    });

    // Rows 0, 1 and 2 open the file scan, the antivirus screen and the life index detail, each
    // read in turn from the queue.
    list.getChildAt(0).performClick();
    assertEquals(PhoneLighteningActivity.class.getName(), started());
    list.getChildAt(1).performClick();
    assertEquals(AntiVirusActivity.class.getName(), started());
    list.getChildAt(2).performClick();
    assertEquals(LifeIndexDetailActivity.class.getName(), started());
  }

  /**
   * Keys each laid-out row by its title text; two rows with the same title would leave only the
   * later one in the map.
   */
  private static Map<String, View> rows(Activity scan) {
    RecyclerView list = scan.findViewById(R.id.recyclerView);
    Map<String, View> rows = new HashMap<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      rows.put(text(list.getChildAt(i), R.id.tvTitle), list.getChildAt(i));
    }
    return rows;
  }

  /** A real picture of the given size, in the given format (png, jpg). */
  private static File picture(String name, int width, int height, String format) throws IOException {
    // An empty file is written first so that missing folders get created; ImageIO then overwrites
    // it with an all-black RGB image of the given size.
    File file = write(name, new byte[0]);
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, file);
    return file;
  }

  /**
   * The cast fails unless the preview holds a BitmapDrawable, so this also checks that a decoded
   * picture is shown.
   */
  private static int previewWidth(View row, int id) {
    return ((BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable()).getBitmap().getWidth();
  }

  /** The scan, reached from the tools tab, with real pictures decoded as the start's host does. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void scanShowsOneRowPerKindAndBackAsksBeforeLeaving() throws IOException {
    // a.png and its byte copy b.png form a duplicate pair, c.jpg is a separate picture, song.mp3
    // is audio, and big.bin is exactly BIG_FILE_SIZE long. The pictures row then sums to 2 * png +
    // jpg, and the duplicates row sums to 2 * png.
    File a = picture("DCIM/a.png", 40, 30, "png");
    long png = write("Pictures/b.png", Files.readAllBytes(a.toPath())).length();
    long jpg = picture("DCIM/c.jpg", 40, 30, "jpg").length();
    write("Music/song.mp3", new byte[30]);
    try (RandomAccessFile big = new RandomAccessFile(
        new File(Environment.getExternalStorageDirectory(), "big.bin"), "rw")) {
      // setLength sets the file size without writing content; at exactly the threshold size the
      // file must still count as big.
      big.setLength(FileDataProvider.BIG_FILE_SIZE);
    }
    shadowOf(AppDriver.app()).grantPermissions(WRITE);
    // Row 0 opens the scan; the tab only queues its intent, so open builds it into a live
    // activity.
    openToolsTab(AppDriver.startTo(MainActivity.class).get()).getChildAt(0).performClick();
    AppDriver.idle(100);
    PhoneLighteningActivity scan = AppDriver.<PhoneLighteningActivity>open(AppDriver.nextStarted()).get();
    assertEquals(scan.getString(R.string.file_scan_title), text(scan.getWindow().getDecorView(), R.id.titleText));
    assertNull(scan.getSupportActionBar()); // that title bar is the only one
    // The wait ends only when exactly these four titles are laid out, so a missing or extra kind
    // times out.
    ForecastJobTest.waitUntil(() -> rows(scan).keySet().equals(java.util.Set.of("图片", "音频", "大文件", "重复文件")));

    Map<String, View> rows = rows(scan);
    assertEquals(Formatter.formatFileSize(scan, 2 * png + jpg), text(rows.get("图片"), R.id.tvSize));
    // Both previews of the pictures row decode to width 40, the width the pictures were written
    // with.
    assertEquals(40, previewWidth(rows.get("图片"), R.id.ivPreview1));
    assertEquals(40, previewWidth(rows.get("图片"), R.id.ivPreview2));
    assertEquals(Formatter.formatFileSize(scan, 2 * png), text(rows.get("重复文件"), R.id.tvSize));
    assertEquals(Formatter.formatFileSize(scan, FileDataProvider.BIG_FILE_SIZE), text(rows.get("大文件"), R.id.tvSize));
    // The audio row hides its second preview, and the empty view stays gone while rows exist.
    assertEquals(View.GONE, rows.get("音频").findViewById(R.id.ivPreview2).getVisibility());
    assertEquals(View.GONE, scan.findViewById(R.id.emptyView).getVisibility());

    // Back while results are shown asks first. Cancel closes the dialog and keeps the scan; a
    // second Back shows a new dialog, and its Confirm finishes the scan.
    scan.onBackPressed();
    Dialog stop = ShadowDialog.getLatestDialog();
    assertTrue(stop.isShowing());
    stop.findViewById(R.id.btnCancel).performClick();
    assertFalse(stop.isShowing());
    assertFalse(scan.isFinishing());
    scan.onBackPressed();
    Dialog again = ShadowDialog.getLatestDialog();
    again.findViewById(R.id.btnConfirm).performClick();
    assertTrue(scan.isFinishing());
  }

  @Test
  public void emptyScanShowsTheEmptyViewAndBackLeavesAtOnce() {
    // No files are written here, so the scan finds nothing: the empty view appears, the list is
    // gone, and Back finishes at once without any dialog.
    PhoneLighteningActivity scan = Robolectric.buildActivity(PhoneLighteningActivity.class).setup().get();
    View empty = scan.findViewById(R.id.emptyView);
    ForecastJobTest.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, scan.findViewById(R.id.recyclerView).getVisibility());
    scan.onBackPressed();
    assertTrue(scan.isFinishing());
    assertNull(ShadowDialog.getLatestDialog());
  }
}
