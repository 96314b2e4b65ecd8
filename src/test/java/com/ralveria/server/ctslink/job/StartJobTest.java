/*
 * Drives the app's start through Robolectric: with no consent stored the splash sends the user to
 * the consent screen, Confirm writes the flag into the "privacy_consent" preferences and reopens
 * the splash, and the splash then opens the main screen after three seconds, where the tab bar
 * switches between four pages. Activity starts are read from the application shadow's queue of
 * started intents. Each read takes the next intent in order, so every assertion that calls
 * nextStarted uses up one intent.
 */
package com.ralveria.server.ctslink.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.guide.AgreeGuideActivity;
import com.ralveria.server.ctslink.function.main.MainActivity;
import com.ralveria.server.ctslink.function.splash.SplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Consent, splash and the main screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

  /**
   * The Robolectric application: its shadow holds the queue of started activity intents, and its
   * preferences hold the consent flag that the consent screen writes.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Takes the oldest intent from the shadow's queue of started activities, or null when none is
   * left; each call uses one up, so a second call returns the next intent, not the same one.
   */
  private Intent nextStarted() {
    return shadowOf(app).getNextStartedActivity();
  }

  /**
   * Mode 0 is the private mode, and the default false means a missing key counts as no consent
   * yet.
   */
  private boolean consentRecorded() {
    return app.getSharedPreferences("privacy_consent", 0).getBoolean("agreed", false);
  }

  /** Launcher -> consent screen; Confirm records consent and opens the splash. */
  @Test
  public void firstStartAsksConsentAndConfirmRecordsIt() {
    // setup() runs create, start and resume, so the splash has already chosen where to go and has
    // finished itself by the next lines.
    ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
    Activity splash = first.get();
    Intent guide = nextStarted();
    assertEquals(AgreeGuideActivity.class.getName(), guide.getComponent().getClassName());
    assertTrue(splash.isFinishing());
    first.destroy(); // the exit event gives how long the splash was shown
    // The event message has the form name=value; the digits after the first '=' are parsed as a
    // long and must stay below 60000. findFirst().get() throws when no such event was logged,
    // which also fails the test.
    String exit = ShadowLog.getLogsForTag("Analytics").stream()
        .filter(item -> item.msg.startsWith("event_splash_exit")).findFirst().get().msg;
    assertTrue(exit, Long.parseLong(exit.substring(exit.indexOf('=') + 1)) < 60_000);

    // The intent the splash sent is reused, so the consent screen gets whatever extras the splash
    // put in it.
    Activity agree = Robolectric.buildActivity(AgreeGuideActivity.class, guide).setup().get();
    TextView policy = agree.findViewById(R.id.tvPolicyDesc);
    Spanned text = (Spanned) policy.getText();
    // The policy text must be styled: at least one ForegroundColorSpan must be present, and the
    // first one must use the consent_link colour.
    ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
    assertTrue(spans.length > 0);
    assertEquals(agree.getColor(R.color.consent_link), spans[0].getForegroundColor());
    // Showing the screen stores nothing; only Confirm writes the flag.
    assertFalse(consentRecorded());

    // performClick runs the listener at once, so the flag and the started splash can be checked
    // without idling.
    agree.findViewById(R.id.btnConfirm).performClick();
    assertTrue(consentRecorded());
    assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertTrue(agree.isFinishing());
  }

  @Test
  public void denyClosesAndRecordsNothing() {
    // The screen is built without an intent; Deny finishes it, writes no flag and starts nothing,
    // so the app just closes.
    Activity agree = Robolectric.buildActivity(AgreeGuideActivity.class).setup().get();
    agree.findViewById(R.id.btnDeny).performClick();
    assertTrue(agree.isFinishing());
    assertFalse(consentRecorded());
    assertNull(nextStarted());
  }

  /** Confirm on the consent screen the launcher shows; returns the splash it opens. */
  private ActivityController<SplashActivity> splashAfterConfirm() {
    // Clicking Confirm queues the splash's intent; nextStarted hands that exact intent to open, so
    // the returned splash starts with consent already stored.
    AppDriver.startTo(AgreeGuideActivity.class).get().findViewById(R.id.btnConfirm).performClick();
    return AppDriver.open(nextStarted());
  }

  /**
   * Used for both the consent path and the later launcher path: no action bar, an empty ad
   * container, nothing started at 2900 ms and the main screen started by 3000 ms.
   */
  private void assertSplashOpensMainAfterThreeSeconds(Activity splash) {
    assertTrue(splash instanceof SplashActivity);
    assertNull(((AppCompatActivity) splash).getSupportActionBar()); // full screen
    assertEquals(0, ((ViewGroup) splash.findViewById(R.id.adContainer)).getChildCount());
    // Idling 2900 then 100 brackets the delay: a start before 2.9 s fails the null check, and no
    // start by 3.0 s fails the next check.
    AppDriver.idle(2900);
    assertNull(nextStarted());
    AppDriver.idle(100);
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  /** Item 2: with consent (also on a later start) the splash shows no ad and waits 3 s. */
  @Test
  public void splashWithConsentOpensMainAfterThreeSeconds() {
    assertSplashOpensMainAfterThreeSeconds(splashAfterConfirm().get());
    // A second start from the launcher intent, with consent stored, must skip the consent screen
    // and behave the same.
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertSplashOpensMainAfterThreeSeconds(AppDriver.open(launcher).get());
  }

  @Test
  public void pausedSplashOpensMainOnResume() {
    ActivityController<SplashActivity> splash = splashAfterConfirm();
    // While paused, the 3.5 s idle starts nothing and the splash stays alive; resume then opens
    // the main screen at once, with no further idling.
    splash.pause();
    AppDriver.idle(3500);
    assertNull(nextStarted());
    assertFalse(splash.get().isFinishing());
    splash.resume();
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertTrue(splash.get().isFinishing());
  }

  /**
   * The named page must exist and be visible; each of the other three must be either not added yet
   * or hidden.
   */
  private static void assertShown(FragmentManager fm, String tab) {
    for (String name : new String[] {"home", "forecast_15_day", "air_quality", "tool"}) {
      Fragment page = fm.findFragmentByTag(name);
      if (name.equals(tab)) {
        assertTrue(tab, page != null && page.isVisible());
      } else {
        assertTrue(name, page == null || page.isHidden());
      }
    }
  }

  /** Item 3: home first; each tab shows its page; the by-name switches. */
  @Test
  public void mainShowsHomeFirstAndSwitchesTabs() {
    MainActivity main = AppDriver.startTo(MainActivity.class).get();
    assertNull(main.getSupportActionBar()); // the home has its own toolbar
    FragmentManager fm = main.getSupportFragmentManager();
    assertShown(fm, "home");
    // Tab ids and tags are paired by index; ending on home checks that the first page can be shown
    // again after the others.
    int[] tabs = {R.id.tabForecast, R.id.tabAir, R.id.tabTool, R.id.tabHome};
    String[] names = {"forecast_15_day", "air_quality", "tool", "home"};
    for (int i = 0; i < tabs.length; i++) {
      main.findViewById(tabs[i]).performClick();
      assertShown(fm, names[i]);
    }
    // switchTab takes the tag directly; selectTabByName is tried with null and with "home" as its
    // second argument, and in both cases the page named first is the one shown.
    main.switchTab("air_quality");
    assertShown(fm, "air_quality");
    main.selectTabByName("forecast_15_day", null);
    assertShown(fm, "forecast_15_day");
    main.selectTabByName("air_quality", "home");
    assertShown(fm, "air_quality");
  }
}
