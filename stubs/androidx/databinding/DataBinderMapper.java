// Stands in for the AndroidX data-binding runtime (androidx.databinding.DataBinderMapper).
// A mapper turns an inflated layout into its binding object; each module of the app has one.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout with one root, or null when this mapper does not own the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a merge layout with several roots, or null when not owned. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout id for a root tag ("layout/name_0"), or 0 when this mapper does not know it. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on; a module without dependencies has none. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
