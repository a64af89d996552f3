/*
 * Creates the binding for a view already inflated from one of three layouts, picking the class by
 * comparing the layout id in turn. The binding is built on the given view rather than inflating a
 * new one.
 */
package androidx.databinding;

import android.view.View;

import com.fentevik.motorcycle.R;
import com.fentevik.motorcycle.databinding.ActivitySignInBindingImpl;
import com.fentevik.motorcycle.databinding.ItemAlarmBindingImpl;
import com.fentevik.motorcycle.databinding.LayoutPtrListBindingImpl;

/**
 * The app's layouts and their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_sign_in) {
      return new ActivitySignInBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_ptr_list) {
      return new LayoutPtrListBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_alarm) {
      return new ItemAlarmBindingImpl(component, view);
    }
    // Any other layout id gives null rather than throwing.
    return null;
  }
}
