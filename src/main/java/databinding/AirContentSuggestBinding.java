package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.server.ctslink.R;

/** Binding of layout adapter_air_content_suggest: the life suggestion row of the air quality list (SuggestProvider). */
public class AirContentSuggestBinding extends ViewDataBinding {
  public final RecyclerView rvSuggestion;

  public AirContentSuggestBinding(DataBindingComponent component, View root) {
    super(component, root);
    rvSuggestion = root.findViewById(R.id.rvSuggestion);
  }
}
