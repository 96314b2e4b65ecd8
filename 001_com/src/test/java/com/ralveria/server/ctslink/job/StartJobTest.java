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
import android.widget.TextView;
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

/** Issue 8: consent, splash and the main screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Intent nextStarted() {
    return shadowOf(app).getNextStartedActivity();
  }

  private boolean consentRecorded() {
    return app.getSharedPreferences("privacy_consent", 0).getBoolean("agreed", false);
  }

  /** Launcher -> consent screen; Confirm records consent and opens the splash. */
  @Test
  public void firstStartAsksConsentAndConfirmRecordsIt() {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent guide = nextStarted();
    assertEquals(AgreeGuideActivity.class.getName(), guide.getComponent().getClassName());
    assertTrue(splash.isFinishing());

    Activity agree = Robolectric.buildActivity(AgreeGuideActivity.class, guide).setup().get();
    TextView policy = agree.findViewById(R.id.tvPolicyDesc);
    Spanned text = (Spanned) policy.getText();
    ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
    assertTrue(spans.length > 0);
    assertEquals(agree.getColor(R.color.consent_link), spans[0].getForegroundColor());
    assertFalse(consentRecorded());

    agree.findViewById(R.id.btnConfirm).performClick();
    assertTrue(consentRecorded());
    assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertTrue(agree.isFinishing());
  }

  @Test
  public void denyClosesAndRecordsNothing() {
    Activity agree = Robolectric.buildActivity(AgreeGuideActivity.class).setup().get();
    agree.findViewById(R.id.btnDeny).performClick();
    assertTrue(agree.isFinishing());
    assertFalse(consentRecorded());
    assertNull(nextStarted());
  }
}
