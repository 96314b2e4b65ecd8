package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (not a test: run it with
 * {@code mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}). It does the host's
 * part only: creates the Application, launches the manifest's launcher activity, runs the main
 * looper, and follows each activity the app starts; for each screen it prints the activity's name
 * and writes a PNG of it to target/start/. It taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    File dir = new File("target/start");
    dir.mkdirs();
    for (int screen = 1; next != null && screen <= 12; screen++) {
      Class<? extends Activity> type =
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, next).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("screen " + screen + ": " + type.getName());
      snapshot(activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
      next = null;
      // Let the screen's own timers run, as the device would, until it starts another screen.
      for (int waited = 0; waited < 20 && next == null; waited++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        next = shadowOf(app).getNextStartedActivity();
      }
    }
  }

  private static void snapshot(Activity activity, File file) throws Exception {
    View root = activity.getWindow().getDecorView();
    int width = root.getWidth() > 0 ? root.getWidth() : 720;
    int height = root.getHeight() > 0 ? root.getHeight() : 1440;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
