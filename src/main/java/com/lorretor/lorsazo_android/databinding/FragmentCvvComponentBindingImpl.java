/*
 * Concrete binding for the CVV layout that pushes the view model's text relay and error-text
 * observable into the edit text and its text-input layout. setVm and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits. If any are set, it reads both values from the model and hands them to the binding
 * component's adapters.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.lorsazo.customer.components.cvv.CvvComponentViewModel;
import ca.lorsazo.customer.extras.databinding.TextInputLayoutBindingAdapter;

public class FragmentCvvComponentBindingImpl extends FragmentCvvComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a changed view model and bit 0x2 a full invalidate, so mask 0x3 covers both.
     * Starting at -1 sets every bit, which makes the first pass bind.
     */
    private long mDirtyFlags = -1L;
    public FragmentCvvComponentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings fills two slots: the text layout at index 0 and the edit text at index 1. The
     * super call casts them into the public fields.
     */
    private FragmentCvvComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        // Fails at construction if the binding component cannot supply the text-input layout
        // adapter that executeBindings calls.
        ensureBindingComponentIsNotNull(TextInputLayoutBindingAdapter.class);
        this.cvvEditText.setTag(null);
        this.cvvTextLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 36 is handled. Any other id returns false, so the caller knows the variable was
        // not set here.
        if (36 == variableId) {
            setVm((CvvComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CvvComponentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
            // The flags are snapshotted and cleared under the lock, so a setVm arriving during
            // binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jakewharton.rxrelay2.Relay vmText = null;
        CvvComponentViewModel vm = mVm;
        io.reactivex.Observable vmErrorText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null and are still passed to the adapters
                // below.
                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                    // read vm.errorText
                    vmErrorText = vm.getErrorText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.cvvEditText, vmText);
            this.mBindingComponent.getTextInputLayoutBindingAdapter().setError(this.cvvTextLayout, vmErrorText);
        }
    }
}
