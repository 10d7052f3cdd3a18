/*
 * Connects the phone entry views to a phone view model. The text input layout is the root and the
 * edit text its child, mapped into two slots with no includes and no id table. setVm and
 * invalidateAll set bits in a dirty mask under the object's lock and request a rebind.
 * executeBindings takes and clears the mask and, when any bit was set, reads the model's text,
 * focus and error streams and passes them to the binding component's adapters. There is no hint
 * binding and no observed child, so onFieldChange never marks anything.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPhoneComponentBindingImpl extends FragmentPhoneComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentPhoneComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: slot 0 is the root text input layout and slot 1 is the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.phoneEditText.setTag(null);
        this.phoneTextLayout.setTag(null);
        setRootTag(root);
        // Construction fails without a binding component, because executeBindings calls adapter
        // getters on it.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextInputLayoutBindingAdapter.class);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Mask 0x3 covers both bits, so any set bit
                // reapplies all three view bindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 maps to setVm; any other id reports false.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.components.phone.PhoneComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.components.phone.PhoneComponentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORing keeps an invalidate bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so a setVm arriving mid-pass is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.functions.Consumer vmFocusChanged = null;
        io.reactivex.Observable<arrow.core.Option<java.lang.String>> vmErrorText = null;
        com.jakewharton.rxrelay2.Relay<java.lang.String> vmText = null;
        ca.lorsazo.customer.components.phone.PhoneComponentViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves text, focus and error null, and the adapters are called with
                // those nulls.
                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                    // read vm.focusChanged
                    vmFocusChanged = vm.getFocusChanged();
                    // read vm.errorText
                    vmErrorText = vm.getErrorText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    mBindingComponent.getViewBindingAdapter().setFocusListener(this.phoneEditText, vmFocusChanged);
                    mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.phoneEditText, vmText);

                    mBindingComponent.getTextInputLayoutBindingAdapter().setError(this.phoneTextLayout, vmErrorText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
