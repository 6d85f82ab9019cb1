// Stands in for the Android data binding runtime (androidx.databinding:databinding-runtime).
package androidx.databinding;

import android.view.View;

/** Maps layout ids and root tags to binding classes; DataBinderMapperImpl fills it in. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
