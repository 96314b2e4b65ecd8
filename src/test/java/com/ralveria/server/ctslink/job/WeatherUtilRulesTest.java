/*
 * Checks WeatherUtil's city list through the same suspend calls the app makes, each run by await
 * on the IO dispatcher while the test thread idles the main looper. Every test first empties the
 * list, since the singleton keeps its stored entries between tests. The helpers add a city or a
 * located entry and then read back the selected position or the names in list order, so each
 * assertion sees the list only after the call has finished.
 */
package com.ralveria.server.ctslink.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean;
import com.ralveria.server.ctslink.bean.WeatherCityBean;
import com.ralveria.server.ctslink.util.WeatherUtil;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of WeatherUtil's city list, called as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class WeatherUtilRulesTest {
  /**
   * The one shared instance: every test and helper changes the same list.
   */
  private static final WeatherUtil LIST = WeatherUtil.INSTANCE;

  @Before
  public void freshProcess() {
    emptyList();
  }

  /**
   * Starts from an empty list, as a new install would: WeatherUtil outlives a test and keeps the
   * Application (and so the storage) of the test that first used it.
   */
  static void emptyList() {
    // Clearing first makes the following getAllTitles load the list from storage, so the removals
    // below reach the stored entries.
    LIST.clear();
    await((s, c) -> LIST.getAllTitles(c));
    // A copy, so removing entries does not change the list being looped over.
    List<WeatherUtil.Node> nodes =
        new ArrayList<>(WeatherUtilRulesTest.<List<WeatherUtil.Node>>await((s, c) -> LIST.getWeatherInfo(c)));
    // The second clear drops what the removals left in memory, so the next call starts from an
    // empty list.
    for (WeatherUtil.Node node : nodes) await((s, c) -> LIST.removeEntity(node, c));
    LIST.clear();
  }

  /** Runs a WeatherUtil call off the main thread while the main looper runs its callbacks. */
  @SuppressWarnings("unchecked")
  static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
    // The call runs off the test thread, which must stay free to idle the main looper for any
    // callbacks the call waits on.
    Deferred<T> result = BuildersKt.async(
        GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, call);
    // At most 1000 rounds of idling plus a 5 ms sleep, about 5 s; if the call is still running,
    // getCompleted throws IllegalStateException, and if it failed, getCompleted rethrows its
    // exception.
    for (int i = 0; i < 1000 && !result.isCompleted(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    return result.getCompleted();
  }

  private static int addCity(String name) {
    // The id is "9" followed by the name's hash, so adding the same name again gives the same
    // city.
    WeatherCityBean city = new WeatherCityBean("9" + name.hashCode(), name, 116.0, 39.0);
    await((s, c) -> LIST.addCityEntity(city, true, c));
    return position();
  }

  private static int addGps(String name) {
    await((s, c) -> LIST.addGpsEntity(116.3, 39.9, name, c));
    return position();
  }

  private static int position() {
    return WeatherUtilRulesTest.<Integer>await((s, c) -> LIST.getCurrentPosition(c));
  }

  private static List<String> names() {
    List<String> names = new ArrayList<>();
    for (HomeTitleLocationBean bean : WeatherUtilRulesTest.<List<HomeTitleLocationBean>>await(
        (s, c) -> LIST.getAllTitles(c))) {
      names.add(bean.getCityName());
    }
    return names;
  }

  @Test
  public void newEntriesGoAfterLocatedAndDefaultEntriesAndSelectionFollows() {
    assertEquals(0, addCity("A")); // the first entry is the default
    assertEquals(1, addCity("B"));
    // C goes right after the default A, pushing B back: A, C, B.
    assertEquals(1, addCity("C"));
    // The located entry always goes first: G, A, C, B.
    assertEquals(0, addGps("G"));
    // D goes after both the located G and the default A: G, A, D, C, B.
    assertEquals(2, addCity("D"));
    assertEquals(List.of("G", "A", "D", "C", "B"), names());

    assertEquals(3, addCity("C")); // chosen again: only selected
    assertEquals(5, names().size());
    // Nine is past the five entries, so the position reads as the last index, 4.
    LIST.setCurrentPosition(9); // past the end: the last page
    assertEquals(4, position());
    assertEquals("B", WeatherUtilRulesTest.<HomeTitleLocationBean>await(
        (s, c) -> LIST.getCurrentLocationInfo(c)).getCityName());

    LIST.clear(); // reloaded from storage: order and default flag kept, first page selected
    assertEquals(List.of("G", "A", "D", "C", "B"), names());
    assertEquals(0, position());
    // After the reload, E still lands after G and the default A.
    assertEquals(2, addCity("E"));
  }

  @Test
  public void removingAnEarlierEntryKeepsTheSelectedCity() {
    addCity("A");
    addCity("B");
    addCity("C");
    addCity("D");
    LIST.setCurrentPosition(2);
    assertEquals(List.of("A", "D", "C", "B"), names());
    // Index 1 is D, before the selected C at 2; removing it moves C to index 1, yet C stays
    // selected.
    WeatherUtil.Node d = WeatherUtilRulesTest.<List<WeatherUtil.Node>>await((s, c) -> LIST.getWeatherInfo(c)).get(1);
    await((s, c) -> LIST.removeEntity(d, c));
    assertEquals("C", WeatherUtilRulesTest.<HomeTitleLocationBean>await(
        (s, c) -> LIST.getCurrentLocationInfo(c)).getCityName());
  }

  @Test
  public void laterFixReplacesTheLocatedEntryAndKeepsItsDefaultFlag() {
    List<String> events = new ArrayList<>();
    WeatherUtil.WeatherChangeListener listener = new WeatherUtil.WeatherChangeListener() {
      @Override public void onAdded(HomeTitleLocationBean bean, int index) {
        events.add("added " + bean.getCityName() + " " + index);
      }
      @Override public void onRemoved(int index) {}
      @Override public void onDataChanged() {}
      @Override public void onGpsReplaced(HomeTitleLocationBean old, HomeTitleLocationBean curr) {
        events.add("replaced " + old.getCityName() + " " + curr.getCityName());
      }
    };
    LIST.registerWeatherChangeListener(listener);
    try {
      addGps("G1");
      addCity("A");
      // The second fix replaces G1 in place instead of adding an entry, so no "added G2" event is
      // recorded.
      assertEquals(0, addGps("G2"));
    } finally {
      LIST.removeWeatherChangeListener(listener);
    }
    assertEquals(List.of("G2", "A"), names());
    assertEquals(List.of("added G1 0", "added A 1", "replaced G1 G2"), events);
    assertEquals("G2", WeatherUtilRulesTest.<HomeTitleLocationBean>await(
        (s, c) -> LIST.getDefaultWeatherNode(c)).getCityName());
  }

  @Test
  public void listTakesEightEntriesBesideTheLocatedOne() {
    // Seven cities plus the located entry still allow adding; the eighth city fills the list.
    for (int i = 0; i < 7; i++) addCity("C" + i);
    addGps("G");
    assertTrue(WeatherUtilRulesTest.<Boolean>await((s, c) -> LIST.checkEnableAddChoose(c)));
    addCity("C7");
    assertFalse(WeatherUtilRulesTest.<Boolean>await((s, c) -> LIST.checkEnableAddChoose(c)));
  }
}
