/*
 * Walks the share feature end to end: from the main screen with a chosen city, through the storage
 * permission check, into the share screen, its day tabs and text input, and out to image share
 * intents. homeWithCity gets a city onto the home page, openShare grants storage and opens the
 * share screen from the location tap, and shareBy captures the card through a share button.
 * freshProcess clears static state Robolectric keeps between tests; leaveMain ends the main
 * screen. Waits poll with waitUntil, which fails with the given message after 400 rounds.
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
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.city.ChooseCityActivity;
import com.ralveria.server.ctslink.function.home.HomeFragment;
import com.ralveria.server.ctslink.function.main.MainActivity;
import com.ralveria.server.ctslink.function.share.ShareActivity;
import com.ralveria.server.ctslink.util.ClickThrottle;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing the weather of the city on the home page. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
  /**
   * The share flow asks for both of these, and the tests grant or deny them together.
   */
  private static final String[] STORAGE = {
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };
  private final Application app = AppDriver.app();
  private ActivityController<MainActivity> mainController;
  private MainActivity main;
  private Intent started;

  /**
   * Robolectric gives each test a new Application, clock and data folders but keeps static state,
   * which a new process would not have: ClickThrottle's last tap time and FileProvider's roots.
   */
  @Before
  public void freshProcess() throws ReflectiveOperationException {
    Field lastClick = ClickThrottle.class.getDeclaredField("lastClick");
    lastClick.setAccessible(true);
    // Half of Long.MIN_VALUE, so the current time minus it stays positive without overflow, and
    // the next tap counts as far enough after the last one.
    lastClick.setLong(null, Long.MIN_VALUE / 2);
    Field roots = FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();
  }

  /** The user leaves the main screen: its pages let go of the app's city list. */
  @After
  public void leaveMain() {
    if (mainController != null) {
      mainController.pause().stop().destroy();
    }
  }

  /** Runs the app (main looper and its worker threads) until the condition holds. */
  private static void waitUntil(String what, BooleanSupplier done) {
    // Each round idles the app 20 ms and sleeps 5 ms of real time, failing with what once 400
    // rounds pass.
    for (int i = 0; !done.getAsBoolean(); i++) {
      assertTrue(what, i < 400);
      AppDriver.idle(20);
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  private Intent waitStarted(String what) {
    // Stores the intent in started as it polls, so the caller gets back the intent that ended the
    // wait.
    waitUntil(what, () -> (started = AppDriver.nextStarted()) != null);
    return started;
  }

  /**
   * Main screen with 北京 as the current city, picked in the city chooser that the home tab opens
   * while it has no city, or else (a city list kept from an earlier test) the toolbar's add button.
   */
  private HomeFragment homeWithCity() {
    mainController = AppDriver.startTo(MainActivity.class);
    main = mainController.get();
    HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    // Lets the home tab's empty check run, which starts the chooser when there is no city yet.
    AppDriver.idle(1000);
    Intent chooser = AppDriver.nextStarted();
    if (chooser == null) {
      home.requireView().findViewById(R.id.ivAdd).performClick();
      chooser = waitStarted("the add button opens the city chooser");
    }
    assertEquals(ChooseCityActivity.class.getName(), chooser.getComponent().getClassName());
    Activity choose = AppDriver.open(chooser).get();
    RecyclerView cities = choose.findViewById(R.id.rvCity);
    waitUntil("the chooser lists cities", () -> cities.getChildCount() > 0);
    // The chooser's first row is taken to be 北京, as the wait below expects.
    cities.getChildAt(0).performClick();
    waitUntil("the chooser closes", choose::isFinishing);
    shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
    TextView city = home.requireView().findViewById(R.id.tvCity);
    waitUntil("the city's weather loads", () -> {
      List<?> days = home.getSelectedDayEntities();
      // Two day entries, for today and tomorrow, plus the city name mean the weather has loaded.
      return days != null && days.size() == 2 && "北京".contentEquals(city.getText());
    });
    return home;
  }

  private static void tapLocation(HomeFragment home) {
    home.requireView().findViewById(R.id.llLocation).performClick();
  }

  private ShareActivity openShare() {
    // Granted first, so the location tap opens the share screen straight away instead of a
    // permission dialog.
    shadowOf(app).grantPermissions(STORAGE);
    tapLocation(homeWithCity());
    Intent share = waitStarted("the share screen opens");
    assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    ShareActivity activity = AppDriver.<ShareActivity>open(share).get();
    TextView city = activity.findViewById(R.id.locationText);
    waitUntil("the city name shows", () -> "北京".contentEquals(city.getText()));
    // Idles past the tap gap so the tests' first tap is not dropped.
    AppDriver.idle(600); // the share screen's taps are let through 500 ms apart
    return activity;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Item 1: with storage permission the location tap opens the share screen; back closes it. */
  @Test
  public void withStoragePermissionLocationOpensShare() {
    ShareActivity share = openShare();
    assertEquals("2025-06-01 周日", text(share, R.id.dateText));
    // With no action bar, the back arrow belongs to the layout's own title bar.
    assertNull(share.getSupportActionBar()); // its layout has its own title bar
    View back = share.findViewById(R.id.backButton);
    // Below the status bar's padding the arrow keeps as much room as it is wide.
    assertTrue(back.getPaddingTop() > back.getPaddingBottom());
    assertTrue(back.getHeight() - back.getPaddingTop() - back.getPaddingBottom()
        >= back.getWidth() - back.getPaddingLeft() - back.getPaddingRight());
    back.performClick();
    assertTrue(share.isFinishing());
  }

  /** Item 1: without it, the dialog asks (code 1) when it may, else sends to the settings. */
  @Test
  public void withoutStoragePermissionDialogRequestsOrOpensSettings() {
    HomeFragment home = homeWithCity();
    // With a rationale allowed, confirming the dialog asks for the permissions directly, under
    // request code 1.
    shadowOf(app.getPackageManager())
        .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
    tapLocation(home);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.btnConfirm).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
    // Drops the system prompt's start so the next started intent is the share screen.
    AppDriver.nextStarted(); // the system's permission prompt
    shadowOf(app).grantPermissions(STORAGE);
    // Results are delivered by hand, since the prompt is never answered.
    main.onRequestPermissionsResult(1, STORAGE,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    assertEquals(ShareActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

    // Denied with no rationale left, so confirming now goes to the app's details settings.
    shadowOf(app).denyPermissions(STORAGE);
    shadowOf(app.getPackageManager())
        .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
    tapLocation(home);
    dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.btnConfirm).performClick();
    assertFalse(dialog.isShowing());
    Intent settings = AppDriver.nextStarted();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
  }

  private static void assertDay(Activity share, String date, String air, String temps) {
    assertEquals(date, text(share, R.id.dateText));
    assertEquals(air, text(share, R.id.airQualityText));
    assertEquals(temps, text(share, R.id.temperatureText));
  }

  private static void assertIndicatorUnder(Activity share, int tab) {
    ConstraintLayout.LayoutParams params =
        (ConstraintLayout.LayoutParams) share.findViewById(R.id.indicator).getLayoutParams();
    // Tied to the tab on both start and end, so the indicator sits centred under it.
    assertEquals(tab, params.startToStart);
    assertEquals(tab, params.endToEnd);
    assertTrue(share.findViewById(tab).isSelected());
  }

  /** Item 2: city, date and weekday, air and temperatures of today and tomorrow. */
  @Test
  public void shareScreenShowsTodayAndTomorrow() {
    ShareActivity share = openShare();
    // Today and tomorrow each show their own date and weekday, air quality and low-high
    // temperatures.
    assertDay(share, "2025-06-01 周日", "空气优", "18-28°");
    assertIndicatorUnder(share, R.id.todayTab);
    share.findViewById(R.id.tomorrowTab).performClick();
    assertDay(share, "2025-06-02 周一", "空气良", "19-32°");
    assertIndicatorUnder(share, R.id.tomorrowTab);
    assertFalse(share.findViewById(R.id.todayTab).isSelected());
    share.findViewById(R.id.todayTab).performClick();
    assertDay(share, "2025-06-01 周日", "空气优", "18-28°");
    assertIndicatorUnder(share, R.id.todayTab);
  }

  private static Dialog openInput(ShareActivity share) {
    // Lets the tap gap pass before the card text is tapped.
    AppDriver.idle(600);
    share.findViewById(R.id.contentText).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    return dialog;
  }

  /** Item 3: a preset or typed text shows on the card with four spaces, once. */
  @Test
  public void inputTextShowsOnCardWithFourSpaces() {
    ShareActivity share = openShare();
    Dialog dialog = openInput(share);
    TextView preset = dialog.findViewById(R.id.option2);
    String presetText = preset.getText().toString();
    preset.performClick();
    // Picking a preset puts it on the card with four spaces after it.
    assertEquals(presetText + "    ", text(share, R.id.contentText));
    dialog.onBackPressed();

    dialog = openInput(share);
    EditText input = dialog.findViewById(R.id.inputEditText);
    // The field reopens with the preset, without the spaces.
    assertEquals(presetText, input.getText().toString());
    input.setText("出门带伞");
    dialog.findViewById(R.id.confirmButton).performClick();
    assertEquals("出门带伞    ", text(share, R.id.contentText));
    dialog.onBackPressed();

    dialog = openInput(share);
    assertEquals("出门带伞", ((EditText) dialog.findViewById(R.id.inputEditText)).getText().toString());
    dialog.findViewById(R.id.confirmButton).performClick();
    // Confirming the kept text again still adds only four spaces, not eight.
    assertEquals("出门带伞    ", text(share, R.id.contentText));
  }

  /** Taps the button; the card is captured without its edit icon and then restored. */
  private Intent shareBy(ShareActivity share, int button) {
    View edit = share.findViewById(R.id.ivEdit);
    View card = share.findViewById(R.id.previewContainer);
    AppDriver.idle(600);
    share.findViewById(button).performClick();
    // Checked right after the click: the edit icon is hidden while the card is captured.
    assertEquals(View.GONE, edit.getVisibility());
    waitUntil("the card is restored", () -> edit.getVisibility() == View.VISIBLE);
    assertNotNull(card.getBackground());
    // Null when nothing could be started, as when no app takes the share.
    return AppDriver.nextStarted();
  }

  private static void assertSharesImage(Intent intent, String screen, File image) {
    assertEquals(Intent.ACTION_SEND, intent.getAction());
    assertEquals(new ComponentName("com.tencent.mm", screen), intent.getComponent());
    assertEquals("image/*", intent.getType());
    Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", uri.getScheme());
    // The content URI points at the saved share_weather.png, and the read grant lets the receiving
    // app open it.
    assertTrue(uri.getPath().endsWith("/share_weather.png"));
    assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    assertTrue(image.length() > 0);
  }

  /** Item 4: WeChat chat and moments each get the saved card image, drawn on its background. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void wechatAndMomentsShareTheCardImage() throws Exception {
    String chat = "com.tencent.mm.ui.tools.ShareImgUI";
    String moments = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    // Both target screens are registered to take image sends, so the intents resolve.
    IntentFilter sendImage = new IntentFilter(Intent.ACTION_SEND, "image/*");
    for (String screen : new String[] {chat, moments}) { // WeChat installed, taking images
      ComponentName wechat = new ComponentName("com.tencent.mm", screen);
      shadowOf(app.getPackageManager()).addActivityIfNotPresent(wechat);
      shadowOf(app.getPackageManager()).addIntentFilterForActivity(wechat, sendImage);
    }
    // Starts that resolve to no activity now fail, as on a device, so the test without these
    // screens sees no start.
    shadowOf(app).checkActivities(true);
    ShareActivity share = openShare();
    File image = new File(share.getExternalCacheDir(), "share_weather.png");
    assertSharesImage(shareBy(share, R.id.wechatButton), chat, image);
    Bitmap sent = BitmapFactory.decodeFile(image.getPath());
    // An opaque centre and corner show the card was drawn over its background, not on a clear
    // bitmap.
    assertEquals(255, Color.alpha(sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2)));
    assertEquals(255, Color.alpha(sent.getPixel(1, 1)));
    // Deleted first, so the second share has to write the image again for its length check to
    // pass.
    image.delete();
    assertSharesImage(shareBy(share, R.id.momentsButton), moments, image);
  }

  /** Item 4: without WeChat the user is told so. */
  @Test
  public void withoutWechatShareSaysSo() {
    // Nothing is registered to take the share, so the start fails and the app shows its
    // not-installed toast.
    shadowOf(app).checkActivities(true);
    ShareActivity share = openShare();
    assertNull(shareBy(share, R.id.wechatButton));
    assertEquals(app.getString(R.string.e_wechat_not_installed), ShadowToast.getTextOfLatestToast());
  }
}
