/*
 * Binds an email input to an EmailComponentViewModel. The constructor captures the TextInputLayout
 * root and its edit text, setVm stores the model, and executeBindings passes the model's text
 * relay, focus consumer, enabled stream and error stream to the component's adapters. The edit
 * text receives text, focus and enabled state, while the layout receives enabled state and the
 * error. One dirty word, guarded by the binding's lock, covers all of it: bit 0x1 for a new model
 * and 0x2 for a full rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

public class FragmentEmailComponentBindingImpl extends FragmentEmailComponentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. Both slots come from binding tags: slot 0 is the root layout
        // and slot 1 the edit text.
        sViewsWithIds = null;
    }

    public FragmentEmailComponentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEmailComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        // A missing component fails here rather than on the first pass, which fetches three
        // different adapters from it.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.emailEditText.setTag(null);
        this.emailTextLayout.setTag(null);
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
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.components.email.EmailComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; every adapter then receives null on the next pass.
     */
    public void setVm(@Nullable ca.lorsazo.customer.components.email.EmailComponentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any dirty bit causes all four reads and all five adapter calls. Example: after setVm the
     * flags are 0x1, and 0x1 & 0x3 = 0x1, so the whole set is rebound.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.components.email.EmailComponentViewModel vm = mVm;
        com.jakewharton.rxrelay2.Relay<java.lang.String> vmText = null;
        io.reactivex.functions.Consumer<java.lang.Boolean> vmFocusChanged = null;
        io.reactivex.Observable<java.lang.Boolean> vmEnabled = null;
        io.reactivex.Observable vmErrorText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                    // read vm.focusChanged
                    vmFocusChanged = vm.getFocusChanged();
                    // read vm.enabled
                    vmEnabled = vm.getEnabled();
                    // read vm.errorText
                    vmErrorText = vm.getErrorText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same enabled stream is bound to both the edit text and, further down, its
            // layout, so the two always follow one source.
            mBindingComponent.getViewBindingAdapter().setEnabled(this.emailEditText, vmEnabled);
            mBindingComponent.getViewBindingAdapter().setFocusListener(this.emailEditText, vmFocusChanged);
            mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.emailEditText, vmText);
            mBindingComponent.getViewBindingAdapter().setEnabled(this.emailTextLayout, vmEnabled);
            mBindingComponent.getTextInputLayoutBindingAdapter().setError(this.emailTextLayout, vmErrorText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
