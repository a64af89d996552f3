/*
 * Base binding for item_alarm that holds its three text views and the view-model variable.
 * ItemAlarmBindingImpl fills the fields and implements setVm.
 */
package com.fentevik.motorcycle.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fentevik.motorcycle.ui.alarm.AlarmItemViewModel;

/**
 * Binding for the item_alarm layout. The fields hold the views found in it, and mVm the bound
 * variable.
 */
public abstract class ItemAlarmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected AlarmItemViewModel mVm;

  /**
   * The subclass passes views from its bindings array in this parameter order. It passes 0 for
   * _localFieldCount because it watches no observable fields.
   */
  protected ItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvSpeed, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  public abstract void setVm(@Nullable AlarmItemViewModel vm);
}
