/*
 * Gathers fourteen views of one screen under the given root in a single pass of findViewById calls
 * and stores each in a final public field. These are the back button, two tabs and an indicator, a
 * capture layout, a preview frame, five text views, an edit icon and two share buttons. Each
 * field's declared type must match the view class the layout puts under that id.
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

/** Binding of layout activity_share: the weather share screen (ShareActivity). */
public class ShareBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final TextView todayTab;
  public final TextView tomorrowTab;
  /**
   * The indicator is typed as a plain View, so it accepts any view class under that id. Only View
   * methods are available on it without a cast.
   */
  public final View indicator;
  /**
   * The capture view must be a LinearLayout in the layout, and the preview container must be a
   * FrameLayout. Otherwise the assignment throws ClassCastException.
   */
  public final LinearLayout captureView;
  public final FrameLayout previewContainer;
  public final TextView locationText;
  public final TextView dateText;
  public final TextView temperatureText;
  public final TextView airQualityText;
  public final TextView contentText;
  public final ImageView ivEdit;
  public final TextView wechatButton;
  public final TextView momentsButton;

  /**
   * Each findViewById walks the tree from root. Fourteen lookups here cost fourteen walks, paid
   * once per binding instead of on every use.
   */
  public ShareBinding(DataBindingComponent component, View root) {
    super(component, root);
    backButton = root.findViewById(R.id.backButton);
    todayTab = root.findViewById(R.id.todayTab);
    tomorrowTab = root.findViewById(R.id.tomorrowTab);
    indicator = root.findViewById(R.id.indicator);
    captureView = root.findViewById(R.id.captureView);
    previewContainer = root.findViewById(R.id.previewContainer);
    locationText = root.findViewById(R.id.locationText);
    dateText = root.findViewById(R.id.dateText);
    temperatureText = root.findViewById(R.id.temperatureText);
    airQualityText = root.findViewById(R.id.airQualityText);
    contentText = root.findViewById(R.id.contentText);
    ivEdit = root.findViewById(R.id.ivEdit);
    wechatButton = root.findViewById(R.id.wechatButton);
    momentsButton = root.findViewById(R.id.momentsButton);
  }
}
