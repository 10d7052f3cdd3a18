/*
 * Implements the name-field binding: the TextInputLayout is the layout's root, and the edit text
 * is the only other bound view. Both are found by tag in a two-slot bindings array. mDirtyFlags
 * records a changed view model (0x1) or a full invalidation (0x2). setVm and invalidateAll set
 * these bits and request a rebind, and executeBindings clears them and reconnects the view model's
 * text relay, focus consumer and error stream through adapters from the DataBindingComponent.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import arrow.core.Option;

import ca.lorsazo.customer.extras.databinding.TextInputLayoutBindingAdapter;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class FragmentNameComponentBindingImpl extends FragmentNameComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: both views carry binding expressions and are located by tag.
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public FragmentNameComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the TextInputLayout root at 0 and the edit text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNameComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        // The adapters used in executeBindings come from the component, so a null component fails
        // here instead of at binding time.
        ensureBindingComponentIsNotNull(TextInputLayoutBindingAdapter.class);
        this.nameEditText.setTag(null);
        this.nameTextLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the adapters run with null values even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 test in executeBindings, so all three adapters run
                // again.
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
        // 34 is the vm property id; other ids return false.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.components.name.NameComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.components.name.NameComponentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Oring keeps any pending full invalidation.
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
            // Flags are read and reset under the lock, so a concurrent setVm triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Relay vmText = null;
        Consumer vmFocusChanged = null;
        Observable vmErrorText = null;
        ca.lorsazo.customer.components.name.NameComponentViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, every adapter receives null.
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

            mBindingComponent.getViewBindingAdapter().setFocusListener(this.nameEditText, vmFocusChanged);
            mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.nameEditText, vmText);
            // The error stream goes to the TextInputLayout, not the edit text, because the layout
            // displays errors for its child field.
            mBindingComponent.getTextInputLayoutBindingAdapter().setError(this.nameTextLayout, vmErrorText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
