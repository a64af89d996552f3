/*
 * Puts an AlarmItemViewModel's name, speed and time texts into item_alarm and routes clicks on the
 * root to it. setVm and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the view model once, and
 * writes only what the bits call for. Clicks go through mCallback1, which calls back into
 * _internalCallbackOnClick with source id 1.
 */
package com.fentevik.motorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentevik.motorcycle.BR;

/**
 * Binds an AlarmItemViewModel to item_alarm. Bits in mDirtyFlags: 0x1 vm, 0x2 everything. The item
 * view model does not change, so nothing is registered for changes.
 */
public class ItemAlarmBindingImpl extends ItemAlarmBinding implements com.fentevik.motorcycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout includes nothing and all four views are found through
        // their binding tags, so none is looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the view tree: slot 0 is the root LinearLayout,
        // slots 1 to 3 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: tvName from 1, tvSpeed from 3, tvTime
        // from 2. Swapping the last two would put speed and time in each other's views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags have served mapBindings and are cleared. setRootTag then marks the root
        // so the binding can be found from it.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fentevik.motorcycle.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, so the texts and the click listener
        // are set even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in. That bit alone covers the texts and the
                // listener, since executeBindings tests both 0x3 and 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setVm or invalidateAll until the next executeBindings zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id returns false, telling the caller this layout has
        // no such variable. A value of the wrong type for vm throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.fentevik.motorcycle.ui.alarm.AlarmItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fentevik.motorcycle.ui.alarm.AlarmItemViewModel Vm) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that vm changed. requestRebind
        // then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can arrive, so this returns false and never causes a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock. A setVm during this pass therefore
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With vm null the texts are cleared.
        com.fentevik.motorcycle.ui.alarm.AlarmItemViewModel vm = mVm;
        java.lang.String vmName = null;
        java.lang.String vmTimeText = null;
        java.lang.String vmSpeedText = null;

        // 0x3 covers a vm change (0x1) and a full pass (0x2). For example, after setVm alone the
        // flags are 0x1: the texts are rewritten but the listener is not set again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                    // read vm.timeText
                    vmTimeText = vm.getTimeText();
                    // read vm.speedText
                    vmSpeedText = vm.getSpeedText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The click listener is set only on a full pass; it reads mVm when clicked.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeed, vmSpeedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimeText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no view model does nothing.
        com.fentevik.motorcycle.ui.alarm.AlarmItemViewModel vm = mVm;
        if (vm != null) {
            // mVm is read at click time, so a click after setVm reaches the newest view model even
            // before the next pass.
            vm.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
