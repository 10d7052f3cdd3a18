/*
 * Connects a ReorderDialogViewModel to the dialog's title, two action buttons and cancel button
 * through binding adapters taken from the binding component. setVm stores the model, sets the vm
 * dirty bit and schedules a rebind; executeBindings then reads the title and secondary action text
 * streams and the three click consumers from the model and passes each to a text or click adapter.
 * The layout has no includes or observed fields, so onFieldChange never requests a rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;
import ca.lorsazo.customer.features.order.ui.reorder.ReorderDialogViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentReorderHandlerDialogV2BindingImpl extends FragmentReorderHandlerDialogV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReorderHandlerDialogV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, and 1 to 4 are the title, main action, secondary
        // action and cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReorderHandlerDialogV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Fails at construction when no binding component was given, since executeBindings reaches
        // every adapter through mBindingComponent.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        this.frhdCancelButton.setTag(null);
        this.frhdDialogTitle.setTag(null);
        this.frhdMainAction.setTag(null);
        this.frhdSecondaryAction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it replaces the all-ones start value, and
                // executeBindings treats it the same as a vm change.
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
            setVm((ReorderDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ReorderDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change of property 34 to callbacks registered on this binding, then queues
        // a rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    // localize variables for thread safety
        Consumer vmCancelClickedGetValue = null;
        Observable<String> vmTitleTextGetValue = null;
        Consumer vmMainActionClickedGetValue = null;
        Observable<String> vmSecondaryActionTextGetValue = null;
        Consumer vmSecondaryActionClickedGetValue = null;
        ca.lorsazo.customer.features.order.ui.reorder.ReorderDialogViewModel vm = mVm;

        // Mask 0x3 covers both bits: after setVm dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so
        // every getter is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm every local stays null, so each adapter below receives null, e.g.
                // after setVm(null).
                if (vm != null) {
                    // read vm.cancelClicked
                    vmCancelClickedGetValue = vm.getCancelClicked();
                    // read vm.titleText
                    vmTitleTextGetValue = vm.getTitleText();
                    // read vm.mainActionClicked
                    vmMainActionClickedGetValue = vm.getMainActionClicked();
                    // read vm.secondaryActionText
                    vmSecondaryActionTextGetValue = vm.getSecondaryActionText();
                    // read vm.secondaryActionClicked
                    vmSecondaryActionClickedGetValue = vm.getSecondaryActionClicked();
                }
        }
        // Same mask, so the adapters run exactly when the getters were read; frhdSecondaryAction
        // gets both a text and a click binding.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.frhdCancelButton, vmCancelClickedGetValue);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.frhdDialogTitle, vmTitleTextGetValue);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.frhdMainAction, vmMainActionClickedGetValue);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.frhdSecondaryAction, vmSecondaryActionTextGetValue);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.frhdSecondaryAction, vmSecondaryActionClickedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
