/*
 * Connects a CancelOrderDialogViewModel to the cancel-order dialog's views. setVm, or setVariable
 * with the vm id, stores the model and sets dirty bit 0x1. invalidateAll sets bit 0x2, and both
 * paths request a rebind. executeBindings takes and clears the flags under the lock, reads the
 * model's Observable streams and Consumer handlers, and hands them to the component's adapters.
 * Those adapters update the action button, close button, message, title and progress layout.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.viewmodels.CancelOrderDialogViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class DialogCancelOrderBindingImpl extends DialogCancelOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This frame is the only view located by id. It sits in slot 6, which sets the mapBindings
        // array size of 7, while slots 0 to 5 hold the root and the views the bindings write to.
        sViewsWithIds.put(R.id.dco_cancel_order_button_frame, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The progress layout in slot 3 is kept private and is driven only by the progress-visibility
     * adapter.
     */
    @NonNull
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout mboundView3;

    public DialogCancelOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCancelOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // executeBindings calls adapter getters on mBindingComponent, so a missing component is
        // rejected here instead of at the first rebind.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        // Clears the tags that mapBindings used to find these views.
        this.dcoActionButton.setTag(null);
        this.dcoCloseDialogButton.setTag(null);
        this.dcoMessage.setTag(null);
        this.dcoTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops a pending vm bit, which changes nothing, because
                // executeBindings treats bits 0x1 and 0x2 alike.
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
        // 34 is the id of the "vm" variable
        if (34 == variableId) {
            setVm((CancelOrderDialogViewModel) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CancelOrderDialogViewModel Vm) {
        // The model is stored before the bit is set, so a rebind triggered by this call reads the
        // new model.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setVm that arrives during the view
            // updates sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelOrderDialogViewModel vm = mVm;
        // Either bit triggers the full update. After invalidateAll the flags are 0x2 and after
        // setVm alone they are 0x1; both 0x2 & 0x3 and 0x1 & 0x3 are non-zero. With no pending
        // change the flags are 0 and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // All locals start null so that, with no model, every adapter below still runs and
                // receives null.
                Observable<String> vmGetDismissButtonText = null;
                Observable<Boolean> vmDismissButtonEnabled = null;
                Consumer vmDismissButtonClicked = null;
                Consumer vmActionButtonClicked = null;
                Observable<String> vmGetTitleText = null;
                Observable<Boolean> vmShowProgressBar = null;
                Observable<String> vmGetMessageText = null;
                Observable<String> vmGetActionButtonText = null;
                Observable<Boolean> vmActionButtonEnabled = null;

                // read the view model's streams and handlers
                if (vm != null) {
                    vmGetDismissButtonText = vm.getDismissButtonText();
                    vmGetTitleText = vm.getTitleText();
                    vmDismissButtonEnabled = vm.getDismissButtonEnabled();
                    vmDismissButtonClicked = vm.getDismissButtonClicked();
                    vmShowProgressBar = vm.getShowProgressBar();
                    vmActionButtonClicked = vm.getActionButtonClicked();
                    vmGetMessageText = vm.getMessageText();
                    vmActionButtonEnabled = vm.getActionButtonEnabled();
                    vmGetActionButtonText = vm.getActionButtonText();
                }

                // Each button gets its click handler, enabled stream and text stream, and the
                // adapters decide how the Observables are subscribed.
                mBindingComponent.getViewBindingAdapter().setClickListener(this.dcoActionButton, vmActionButtonClicked);
                mBindingComponent.getTextViewBindingAdapter().setText(this.dcoActionButton, vmGetActionButtonText);
                mBindingComponent.getViewBindingAdapter().setEnabled(this.dcoActionButton, vmActionButtonEnabled);
                mBindingComponent.getViewBindingAdapter().setClickListener(this.dcoCloseDialogButton, vmDismissButtonClicked);
                mBindingComponent.getViewBindingAdapter().setEnabled(this.dcoCloseDialogButton, vmDismissButtonEnabled);
                mBindingComponent.getTextViewBindingAdapter().setText(this.dcoCloseDialogButton, vmGetDismissButtonText);
                mBindingComponent.getTextViewBindingAdapter().setText(this.dcoMessage, vmGetMessageText);
                mBindingComponent.getTextViewBindingAdapter().setText(this.dcoTitle, vmGetTitleText);
                mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView3, vmShowProgressBar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
