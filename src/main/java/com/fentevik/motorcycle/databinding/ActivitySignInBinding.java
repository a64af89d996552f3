/*
 * Declares the typed handle to the sign-in layout, exposing the six views it holds by name and
 * keeping the view-model and activity variables for the concrete subclass to set and observe. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil's default component to their
 * deprecated counterparts. Those end in the library's inflateInternal or bind with
 * R.layout.activity_sign_in, so every route builds the binding in the library rather than here.
 * The setters are left abstract, so the subclass decides how each change dirties state and
 * triggers a rebind.
 */
package com.fentevik.motorcycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentevik.motorcycle.R;
import com.fentevik.motorcycle.ui.account.SignInActivity;
import com.fentevik.motorcycle.ui.account.SignInViewModel;
import com.fentevik.motorcycle.widget.CursorSteadyEditText;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final Button btEnrollOk;

  @NonNull
  public final Button btGetPhoneCode;

  @NonNull
  public final EditText etGetCode;

  @NonNull
  public final CursorSteadyEditText etGetMail;

  @NonNull
  public final View lineH1;

  @NonNull
  public final View view5;

  /**
   * Written only through the abstract setters; getVm and getView return whatever was last stored,
   * null until then.
   */
  @Bindable
  protected SignInViewModel mVm;

  @Bindable
  protected SignInActivity mView;

  /**
   * Receives views the subclass already located; _localFieldCount tells the base class how many
   * observer slots to reserve for change listeners.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btEnrollOk, Button btGetPhoneCode, EditText etGetCode, CursorSteadyEditText etGetMail,
      View lineH1, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnrollOk = btEnrollOk;
    this.btGetPhoneCode = btGetPhoneCode;
    this.etGetCode = etGetCode;
    this.etGetMail = etGetMail;
    this.lineH1 = lineH1;
    this.view5 = view5;
  }

  public abstract void setVm(@Nullable SignInViewModel vm);

  @Nullable
  public SignInActivity getView() {
    return mView;
  }

  @Nullable
  public SignInViewModel getVm() {
    return mVm;
  }

  public abstract void setView(@Nullable SignInActivity view);

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attach flag, so the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one.
   */
  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this type.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
