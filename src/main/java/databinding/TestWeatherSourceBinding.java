/*
 * Looks up an input field, a search button, three icons, two background views and a background
 * icon under the given root. Each is held in a final field, so callers can enter a keyword and
 * show the resulting images.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout activity_test_weather_source: the weather icon test screen (TestWeatherSourceActivity). */
public class TestWeatherSourceBinding extends ViewDataBinding {
  public final EditText keywordInput;
  public final TextView searchButton;
  public final ImageView primaryIcon;
  public final ImageView secondaryIcon;
  public final ImageView tertiaryIcon;
  /**
   * The two background views are plain Views, while the three icons and the background icon must
   * be ImageViews. A mismatch between field type and layout class throws at construction.
   */
  public final View primaryBackground;
  public final View secondaryBackground;
  public final ImageView backgroundIcon;

  /**
   * All eight fields are set here, in declaration order. Each is null if its id is absent from the
   * layout.
   */
  public TestWeatherSourceBinding(DataBindingComponent component, View root) {
    super(component, root);
    keywordInput = root.findViewById(R.id.keywordInput);
    searchButton = root.findViewById(R.id.searchButton);
    primaryIcon = root.findViewById(R.id.primaryIcon);
    secondaryIcon = root.findViewById(R.id.secondaryIcon);
    tertiaryIcon = root.findViewById(R.id.tertiaryIcon);
    primaryBackground = root.findViewById(R.id.primaryBackground);
    secondaryBackground = root.findViewById(R.id.secondaryBackground);
    backgroundIcon = root.findViewById(R.id.backgroundIcon);
  }
}
