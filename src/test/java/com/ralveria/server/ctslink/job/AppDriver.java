package com.ralveria.server.ctslink.job;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.ralveria.server.ctslink.R;
import com.ralveria.server.ctslink.function.guide.AgreeGuideActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app from its launcher as a user would: the consent screen's Confirm is tapped, never
 * skipped, and each screen the app starts is followed.
 */
public final class AppDriver {
  private AppDriver() {}

  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** The next activity the app started, or null. */
  public static Intent nextStarted() {
    return shadowOf(app()).getNextStartedActivity();
  }

  /** Runs the main looper for the given time, as the device's clock would. */
  public static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Builds and shows the activity that the intent names. */
  public static <T extends Activity> ActivityController<T> open(Intent intent) {
    try {
      @SuppressWarnings("unchecked")
      Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
      ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
      shadowOf(Looper.getMainLooper()).idle();
      return controller;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Starts the launcher, agrees on the consent screen when it shows, and follows the app until it
   * reaches the given screen; returns that screen's controller.
   */
  public static <T extends Activity> ActivityController<T> startTo(Class<T> screen) {
    Application app = app();
    Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    for (int step = 0; step < 6 && next != null; step++) {
      ActivityController<Activity> controller = open(next);
      Activity activity = controller.get();
      if (screen.isInstance(activity)) {
        @SuppressWarnings("unchecked")
        ActivityController<T> found = (ActivityController<T>) (ActivityController<?>) controller;
        return found;
      }
      if (activity instanceof AgreeGuideActivity) {
        activity.findViewById(R.id.btnConfirm).performClick();
      }
      next = nextStarted();
      for (int waited = 0; waited < 20 && next == null; waited++) {
        idle(500);
        next = nextStarted();
      }
    }
    throw new AssertionError("the app did not reach " + screen.getSimpleName());
  }
}
