/*
 * Finds the status bar placeholder, back icon, alert container, title, description, defense layout
 * and text, and an ad frame under the root of one screen. It stores them in final fields. The
 * lookups happen once in the constructor, and a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveria.server.ctslink.R;

/** Binding of layout activity_weather_alarm_detail: the weather alert screen (WeatherAlarmDetailActivity). */
public class WeatherAlarmDetailBinding extends ViewDataBinding {
  /**
   * The status bar is typed as a plain View, so it matches whatever view class the layout places
   * there.
   */
  public final View statusBar;
  public final ImageView ivBack;
  public final LinearLayout llAlertContainer;
  public final TextView tvTitle;
  public final TextView tvDesc;
  public final LinearLayout llDefense;
  public final TextView tvDefense;
  /**
   * The ad frame must be a FrameLayout in the layout; another class under this id throws
   * ClassCastException during construction.
   */
  public final FrameLayout flAdsContainerOne;

  /**
   * super runs first, then each field is resolved by a search from root.
   */
  public WeatherAlarmDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
    statusBar = root.findViewById(R.id.statusBar);
    ivBack = root.findViewById(R.id.ivBack);
    llAlertContainer = root.findViewById(R.id.llAlertContainer);
    tvTitle = root.findViewById(R.id.tvTitle);
    tvDesc = root.findViewById(R.id.tvDesc);
    llDefense = root.findViewById(R.id.llDefense);
    tvDefense = root.findViewById(R.id.tvDefense);
    flAdsContainerOne = root.findViewById(R.id.flAdsContainerOne);
  }
}
