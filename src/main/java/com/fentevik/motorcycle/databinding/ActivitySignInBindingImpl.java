/*
 * Binds the sign-in layout to a SignInViewModel by recording what changed in a bitmask and
 * redrawing only the affected views. Setters and change callbacks OR bits into mDirtyFlags under
 * the object lock and request a rebind. executeBindings then swaps the mask to zero, re-reads only
 * the view-model values whose masks match, re-registers observers for the observable fields it
 * reads, and pushes the results onto the buttons, edit texts, clear icon and progress bar. Edits
 * flow back through two inverse listeners that write converted text into vm.code and vm.username,
 * while clicks are forwarded to the view model.
 */
package com.fentevik.motorcycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentevik.motorcycle.BR;
import com.fentevik.motorcycle.R;

/**
 * Implements the generated callback's Listener so that click callbacks constructed with this
 * binding route to _internalCallbackOnClick.
 */
public class ActivitySignInBindingImpl extends ActivitySignInBinding implements com.fentevik.motorcycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of lineH1 and view5 to slots 7 and 8 of the bindings array so mapBindings
        // also collects these views, which carry no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_h_1, 7);
        sViewsWithIds.put(R.id.view5, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener wrappers are created on the first bind and re-pointed at the current view model on
     * each later rebind instead of being allocated again.
     */
    private OnClickListenerImpl mVmOnGetCodeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnCheckCodeClickAndroidViewViewOnClickListener;

    public ActivitySignInBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: 0 the root, 1 etGetMail, 2 the clear icon, 3
        // etGetCode, 4 the get-code button, 5 the progress bar, 6 the enrol button, and 7 and 8
        // the two plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observer slots 0 to 5, matching the localFieldId cases handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.fentevik.motorcycle.widget.CursorSteadyEditText) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears each bound view's tag once it has been located, so the tags used during lookup do
        // not stay on the views.
        this.btEnrollOk.setTag(null);
        this.btGetPhoneCode.setTag(null);
        this.etGetCode.setTag(null);
        this.etGetMail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so a later lookup on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.fentevik.motorcycle.generated.callback.OnClickListener(this, 1);
        // Runs after all field initializers, including both inverse listeners, so the first rebind
        // sees a complete binding. It replaces the all-ones initial mask with 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask tested in executeBindings, so one full invalidation
                // refreshes every view. It also attaches the text watchers and the clear-icon
                // listener, which are applied only under this bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x800 left by invalidateAll before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm and view returns false, telling the caller the variable was not
        // applied.
        if (BR.vm == variableId) {
            setVm((com.fentevik.motorcycle.ui.account.SignInViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((com.fentevik.motorcycle.ui.account.SignInActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fentevik.motorcycle.ui.account.SignInViewModel Vm) {
        // Moves slot 3's observer to this view model so its property notifications reach
        // onChangeVm; the field is assigned afterwards.
        updateRegistration(3, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 appears in every view-model mask (0x809, 0x80a, 0xa08, 0xc08, 0x98c, 0x808,
            // 0x818, 0x828, 0x88c), so a new view model refreshes all derived values. Only the
            // watcher setup, which sits under 0x800 alone, is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setView(@Nullable com.fentevik.motorcycle.ui.account.SignInActivity View) {
        // Only stores the activity. executeBindings never reads mView, so no dirty bit is set and
        // no rebind is requested.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 enableGetCode, 1 countdown, 2
        // loadState4GetCode, 3 the view model, 4 code, 5 username. A true result tells the base
        // class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnableGetCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmCountdown((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeVmLoadState4GetCode((com.fentevik.motorcycle.ui.base.LoadState2) object, fieldId);
            case 3 :
                return onChangeVm((com.fentevik.motorcycle.ui.account.SignInViewModel) object, fieldId);
            case 4 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnableGetCode(androidx.databinding.ObservableBoolean VmEnableGetCode, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id is handled. Bit 0x1
        // re-reads enableGetCode through mask 0x809 and re-applies the get-code button's enabled
        // state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountdown(androidx.databinding.ObservableLong VmCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a countdown change sets 0x202. The 0x2 part matches mask 0x80a and
                    // re-registers the counter, while 0x200 matches 0xa08 and re-reads the
                    // get-code button text, so the text is refreshed on every countdown change.
                    mDirtyFlags |= 0x202L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadState4GetCode(com.fentevik.motorcycle.ui.base.LoadState2 VmLoadState4GetCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // _all means the whole LoadState2 changed. 0x4 matches 0x98c and 0x88c, so
                    // loadingState is read again and the progress bar visibility is re-applied.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loadingState) {
            synchronized(this) {
                    // loadingState and state both refresh only the progress bar visibility,
                    // through 0x80.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.fentevik.motorcycle.ui.account.SignInViewModel VmObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // _all on the view model dirties the same bit as setVm, re-reading every
                    // view-model-dependent value.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.text4GetCode) {
            synchronized(this) {
                    // text4GetCode re-reads only the get-code text (0x200), and enableCheckCode
                    // only that flag (0x400). Other specific ids are ignored.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.enableCheckCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: typing into etGetCode sets code and gives 0x410. The 0x10 part
                    // matches 0x818 and re-applies the converted code text, and 0x400 matches
                    // 0xc08, so btEnrollOk's enabled state is re-read from isEnableCheckCode.
                    mDirtyFlags |= 0x410L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUsername(androidx.databinding.ObservableField<java.lang.String> VmUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The 0x20 part re-applies the mail text and the clear icon's visibility
                    // through 0x828. The 0x400 part re-evaluates the enrol button, as for code.
                    mDirtyFlags |= 0x420L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask inside one lock, so bits set by changes arriving during this
        // pass are kept for the next pass rather than wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Every read below uses this local copy of mVm, so one pass works from a single view
            // model even if setVm runs meanwhile.
            com.fentevik.motorcycle.ui.account.SignInViewModel vm = mVm;
            // These defaults stand whenever vm, or a field it holds, is null, so the views then
            // receive false, null or zero.
            boolean vmEnableGetCode = false;
            java.lang.CharSequence vmText4GetCode = null;
            boolean vmEnableCheckCode = false;
            androidx.databinding.ObservableLong vmCountdown = null;
            com.fentevik.motorcycle.ui.base.LoadState2 vmLoadState4GetCode = null;
            java.lang.String javaLangStringTrimmedTextConverterToTextVmCodeGet = null;
            java.lang.String vmCodeGet = null;
            boolean vmUsernameGetLength0 = false;
            java.lang.String vmUsernameGet = null;
            java.lang.String javaLangStringTrimmedTextConverterToTextVmUsernameGet = null;
            int vmUsernameGetLength = 0;
            androidx.databinding.ObservableBoolean vmEnableGetCode1 = null;
            boolean androidxDatabindingViewDataBindingSafeUnboxVmUsernameGetLength0 = false;
            android.view.View.OnClickListener vmOnCheckCodeClickAndroidViewViewOnClickListener = null;
            androidx.databinding.ObservableField<java.lang.String> vmUsername = null;
            androidx.databinding.ObservableField<java.lang.String> vmCode = null;
            boolean loadingStateIsLoadingState = false;
            android.view.View.OnClickListener vmOnGetCodeClickAndroidViewViewOnClickListener = null;

            if ((dirtyFlags & 0xfbfL) != 0) {

                    if ((dirtyFlags & 0x809L) != 0) {
                            if (vm != null) {
                                // read vm.enableGetCode
                                vmEnableGetCode1 = vm.enableGetCode;
                            }
                            // Runs even when vm is null, so slot 0 always tracks whichever
                            // enableGetCode field the current view model has, null included.
                            updateRegistration(0, vmEnableGetCode1);


                            if (vmEnableGetCode1 != null) {
                                // read vm.enableGetCode.get()
                                vmEnableGetCode = vmEnableGetCode1.get();
                            }
                    }


                    if ((dirtyFlags & 0x80aL) != 0) {
                            if (vm != null) {
                                // read vm.countdown
                                vmCountdown = vm.countdown;
                            }
                            // Only registers the counter so its changes reach onChangeVmCountdown;
                            // its value is not read here, only its notifications matter.
                            updateRegistration(1, vmCountdown);
                    }
                // Re-read on a new view model, a countdown change or a text4GetCode notification
                // (both set 0x200), and on full invalidation.
                if((dirtyFlags & 0xa08L) != 0) {
                        if (vm != null) {
                            // read vm.getText4GetCode()
                            vmText4GetCode = vm.getText4GetCode();
                        }
                }
                // 0x400 is set by enableCheckCode notifications and by every change to code or
                // username, so the enrol button follows both inputs.
                if((dirtyFlags & 0xc08L) != 0) {
                        if (vm != null) {
                            // read vm.isEnableCheckCode()
                            vmEnableCheckCode = vm.isEnableCheckCode();
                        }
                }
                if((dirtyFlags & 0x98cL) != 0) {
                        if (vm != null) {
                            // read vm.loadState4GetCode
                            vmLoadState4GetCode = vm.loadState4GetCode;
                        }
                        // Slot 2 is re-registered whenever this block runs, so a replaced
                        // loadState4GetCode object gets observed in place of the old one.
                        updateRegistration(2, vmLoadState4GetCode);


                        if ((dirtyFlags & 0x90cL) != 0 && vmLoadState4GetCode != null) {
                            // read vm.loadState4GetCode.state
                            vmLoadState4GetCode.getState();
                        }
                        // Example: a loadingState notification sets 0x80, which matches both 0x98c
                        // above and 0x88c here, so only this read and mboundView5's visibility
                        // update run.
                        if ((dirtyFlags & 0x88cL) != 0 && vmLoadState4GetCode != null) {
                            // read vm.loadState4GetCode.loadingState
                            loadingStateIsLoadingState = vmLoadState4GetCode.isLoadingState();
                        }
                }
                // When vm is null, both listener locals stay null and the buttons lose their click
                // listeners below. setValue likewise returns null for a null view model.
                if ((dirtyFlags & 0x808L) != 0) {

                        if (vm != null) {
                            // read vm::onGetCodeClick
                            vmOnGetCodeClickAndroidViewViewOnClickListener = (((mVmOnGetCodeClickAndroidViewViewOnClickListener == null) ? (mVmOnGetCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnGetCodeClickAndroidViewViewOnClickListener).setValue(vm));
                            // read vm::onCheckCodeClick
                            vmOnCheckCodeClickAndroidViewViewOnClickListener = (((mVmOnCheckCodeClickAndroidViewViewOnClickListener == null) ? (mVmOnCheckCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnCheckCodeClickAndroidViewViewOnClickListener).setValue(vm));
                        }
                }
                if((dirtyFlags & 0x818L) != 0) {
                        if (vm != null) {
                            // read vm.code
                            vmCode = vm.code;
                        }
                        // Runs even with a null vm.code, so slot 4 follows whatever the current
                        // view model holds.
                        updateRegistration(4, vmCode);


                        // toText below runs even when code is null; its result, not the raw field,
                        // is what setText applies to etGetCode.
                        if (vmCode != null) {
                            // read vm.code.get()
                            vmCodeGet = vmCode.get();
                        }


                        // read TrimmedTextConverter.toText(etGetCode, vm.code.get())
                        javaLangStringTrimmedTextConverterToTextVmCodeGet = TrimmedTextConverter.toText(etGetCode, vmCodeGet);
                }
                if((dirtyFlags & 0x828L) != 0) {
                        if (vm != null) {
                            // read vm.username
                            vmUsername = vm.username;
                        }
                        updateRegistration(5, vmUsername);


                        if (vmUsername != null) {
                            // read vm.username.get()
                            vmUsernameGet = vmUsername.get();
                        }


                        // read TrimmedTextConverter.toText(etGetMail, vm.username.get())
                        javaLangStringTrimmedTextConverterToTextVmUsernameGet = TrimmedTextConverter.toText(etGetMail, vmUsernameGet);


                        // A null username leaves the length at 0, so the clear icon gets false
                        // just as for an empty string. Example: a username of "ab" gives length 2
                        // and true.
                        if (vmUsernameGet != null) {
                            // read vm.username.get().length()
                            vmUsernameGetLength = vmUsernameGet.length();
                        }


                        // read vm.username.get().length() > 0
                        vmUsernameGetLength0 = (vmUsernameGetLength) > (0);
                    // read androidx.`databinding`.ViewDataBinding.safeUnbox(vm.username.get().length() > 0)
                    androidxDatabindingViewDataBindingSafeUnboxVmUsernameGetLength0 = androidx.databinding.ViewDataBinding.safeUnbox(vmUsernameGetLength0);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc08L) != 0) {

            // The enabled state comes from isEnableCheckCode, re-read whenever code or username
            // change through 0x400.
            this.btEnrollOk.setEnabled(vmEnableCheckCode);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            // Both buttons are set together because both wrappers are rebuilt under the same 0x808
            // condition.
            this.btEnrollOk.setOnClickListener(vmOnCheckCodeClickAndroidViewViewOnClickListener);
            this.btGetPhoneCode.setOnClickListener(vmOnGetCodeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.btGetPhoneCode.setEnabled(vmEnableGetCode);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btGetPhoneCode, vmText4GetCode);
        }
        if ((dirtyFlags & 0x818L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGetCode, javaLangStringTrimmedTextConverterToTextVmCodeGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Watchers and the clear-icon listener are attached only on full invalidation. They
            // read mVm when an event arrives, so a later setVm needs no reattachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGetCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGetCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGetMail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGetMailandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x828L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGetMail, javaLangStringTrimmedTextConverterToTextVmUsernameGet);
            // The clear icon's visibility follows whether the username is non-empty.
            ViewBindingAdapter.setVisibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmUsernameGetLength0);
        }
        if ((dirtyFlags & 0x88cL) != 0) {

            // Both loadingState and state notifications land here through 0x80, so the progress
            // bar tracks the load state.
            ViewBindingAdapter.setVisibility(this.mboundView5, loadingStateIsLoadingState);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is not checked: mCallback2, with id 1, is the only callback created, and it is
        // set on the clear icon. A click while no view model is set does nothing.
        com.fentevik.motorcycle.ui.account.SignInViewModel vm = mVm;
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.clearUsername();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etGetCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code.get()
            //         is TrimmedTextConverter.toValue(etGetCode, androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGetCode))
            // localize variables for thread safety
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGetCode)
            java.lang.String etGetCodeAndroidTextGetTextString = null;
            // vm
            com.fentevik.motorcycle.ui.account.SignInViewModel vm = mVm;
            // TrimmedTextConverter.toValue(etGetCode, androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGetCode))
            java.lang.String javaLangStringTrimmedTextConverterToValueEtGetCodeAndroidTextGetTextString = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.code
            androidx.databinding.ObservableField<java.lang.String> vmCode = null;
            // vm.code != null
            boolean vmCodeJavaLangObjectNull = false;



            // The text is read before the null checks. The converted value is stored only when
            // both vm and vm.code exist; otherwise the edit is not written back.
            etGetCodeAndroidTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGetCode);
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCode = vm.code;

                vmCodeJavaLangObjectNull = (vmCode) != (null);
                if (vmCodeJavaLangObjectNull) {





                    javaLangStringTrimmedTextConverterToValueEtGetCodeAndroidTextGetTextString = TrimmedTextConverter.toValue(etGetCode, etGetCodeAndroidTextGetTextString);
                    // Setting vm.code notifies slot 4's observer, which sets 0x410, so the next
                    // rebind re-applies the text through toText and re-evaluates the enrol button.
                    vmCode.set(javaLangStringTrimmedTextConverterToValueEtGetCodeAndroidTextGetTextString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etGetMailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.username.get()
            //         is TrimmedTextConverter.toValue(etGetMail, androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGetMail))
            // localize variables for thread safety
            // vm
            com.fentevik.motorcycle.ui.account.SignInViewModel vm = mVm;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGetMail)
            java.lang.String etGetMailAndroidTextGetTextString = null;
            // TrimmedTextConverter.toValue(etGetMail, androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGetMail))
            java.lang.String javaLangStringTrimmedTextConverterToValueEtGetMailAndroidTextGetTextString = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.username
            androidx.databinding.ObservableField<java.lang.String> vmUsername = null;
            // vm.username != null
            boolean vmUsernameJavaLangObjectNull = false;



            // Mirrors the code listener: the mail text is converted with toValue and written only
            // when vm and vm.username are both non-null.
            etGetMailAndroidTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGetMail);
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUsername = vm.username;

                vmUsernameJavaLangObjectNull = (vmUsername) != (null);
                if (vmUsernameJavaLangObjectNull) {





                    javaLangStringTrimmedTextConverterToValueEtGetMailAndroidTextGetTextString = TrimmedTextConverter.toValue(etGetMail, etGetMailAndroidTextGetTextString);
                    // Setting vm.username sets 0x420 through slot 5, re-applying the text, the
                    // clear icon's visibility and the enrol button's enabled state.
                    vmUsername.set(javaLangStringTrimmedTextConverterToValueEtGetMailAndroidTextGetTextString);
                }
            }
        }
    };
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fentevik.motorcycle.ui.account.SignInViewModel value;
        /**
         * Returns null for a null view model so that executeBindings installs no listener.
         * Otherwise it returns this instance, now pointing at value.
         */
        public OnClickListenerImpl setValue(com.fentevik.motorcycle.ui.account.SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever the last setValue stored, and the wrapper is installed only while
            // that value was non-null.
            this.value.onGetCodeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fentevik.motorcycle.ui.account.SignInViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue, backing the enrol button instead of the
         * get-code button.
         */
        public OnClickListenerImpl1 setValue(com.fentevik.motorcycle.ui.account.SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards enrol-button clicks to the view model held by the last non-null setValue.
            this.value.onCheckCodeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
