/*
 * Stand-in for the androidx data binding runtime (no registry serves it): finds the binding class
 * of a layout. The app's DataBinderMapperImpl implements it.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);
}
