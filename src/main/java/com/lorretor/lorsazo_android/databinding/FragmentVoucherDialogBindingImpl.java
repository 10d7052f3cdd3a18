/*
 * Binds the voucher dialog to its view model. The OK click, close-image click, keyboard action,
 * text relay, error text stream and progress visibility are all read from the vm and handed to
 * adapters on the DataBindingComponent. The constructor locates the views and then invalidates
 * everything, so a first pass runs before any vm is set. setVm and invalidateAll set bits in
 * mDirtyFlags. executeBindings takes and clears the bits under the lock and applies all six
 * bindings together.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentVoucherDialogBindingImpl extends FragmentVoucherDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header is found by resource id, in slot 6; slots 0 to 5 are the views that
        // carry bindings.
        sViewsWithIds.put(R.id.header, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentVoucherDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots; the private constructor casts slots 1 to 6 to the view types
        // and keeps slot 0 as the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVoucherDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Throws when no DataBindingComponent was supplied; every adapter used in executeBindings
        // is reached through mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.fvdOkButton.setTag(null);
        this.fvdOkButtonProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The close image has no public field but still needs a reference, because executeBindings
        // attaches the cancel click consumer to it.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.voucherEditText.setTag(null);
        this.voucherTextLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass so every listener and stream is set, even with a null vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit labelled null; the mask 0x3 in executeBindings makes this bit
                // alone trigger every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setVm or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 34, the id setVm reports; other ids return false. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.checkout.ui.voucher.VoucherDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.checkout.ui.voucher.VoucherDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in the vm bit; for example, 0x2 left by invalidateAll becomes 0x3, and the next
            // pass still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a setVm arriving mid-pass sets new bits
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ca.lorsazo.customer.features.checkout.ui.voucher.VoucherDialogViewModel vm = mVm;
        com.jakewharton.rxrelay2.Relay vmText = null;
        io.reactivex.Observable<java.lang.Boolean> vmShowProgressBar = null;
        io.reactivex.functions.Consumer vmDoneClicked = null;
        io.reactivex.Observable<arrow.core.Option<java.lang.String>> vmErrorText = null;
        io.reactivex.functions.Consumer vmCancelClicked = null;
        io.reactivex.functions.Consumer vmOkClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null vm leaves all six values null, and they are still passed to the adapters,
                // clearing any earlier listeners or streams.
                if (vm != null) {
                    // read vm.showProgressBar
                    vmShowProgressBar = vm.getShowProgressBar();
                    // read vm.doneClicked
                    vmDoneClicked = vm.getDoneClicked();
                    // read vm.cancelClicked
                    vmCancelClicked = vm.getCancelClicked();
                    // read vm.okClicked
                    vmOkClicked = vm.getOkClicked();
                    // read vm.text
                    vmText = vm.getText();
                    // read vm.errorText
                    vmErrorText = vm.getErrorText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getViewBindingAdapter().setClickListener(this.fvdOkButton, vmOkClicked);
            mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.fvdOkButtonProgress, vmShowProgressBar);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView1, vmCancelClicked);
            // The keyboard action, text relay and error stream all target the voucher input; the
            // error goes to its TextInputLayout, which displays it.
            mBindingComponent.getTextInputEditTextBindingAdapter().performAction(this.voucherEditText, vmDoneClicked);
            mBindingComponent.getTextViewBindingAdapter().setAndGetText(this.voucherEditText, vmText);
            mBindingComponent.getTextInputLayoutBindingAdapter().setError(this.voucherTextLayout, vmErrorText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
