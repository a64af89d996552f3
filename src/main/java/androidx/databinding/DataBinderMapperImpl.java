package androidx.databinding;

import android.view.View;

import com.fentevik.motorcycle.R;
import com.fentevik.motorcycle.databinding.ActivitySignInBindingImpl;

/**
 * The app's layouts and their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_sign_in) {
      return new ActivitySignInBindingImpl(component, view);
    }
    return null;
  }
}
