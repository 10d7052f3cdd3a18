/*
 * Concrete binding for the cancel-order dialog. It maps the layout's five views into an array,
 * passes four of them to the base class and keeps the root FrameLayout privately. Its state is
 * mDirtyFlags, a bit set changed only under synchronized(this): setParams sets 0x1, invalidateAll
 * sets 0x2, and each then requests a rebind. executeBindings later takes and clears the bits. If
 * either bit was set, it copies the title, message, cancel and dismiss texts from params into the
 * views, so params must be changed through setParams for the views to follow.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCancelOrderV2BindingImpl extends DialogCancelOrderV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogCancelOrderV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root view. Slot 0 is the root, and slots 1
        // to 4 hold the title, message, action and close views, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCancelOrderV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on each view once its reference is held in a field.
        this.dcoActionButton.setTag(null);
        this.dcoCloseDialogButton.setTag(null);
        this.dcoMessage.setTag(null);
        this.dcoTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so that later bind calls on that view can find
        // it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and requests the first bind,
        // so the views are written even before any params are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. This makes no difference,
                // because executeBindings tests both bits together with the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setParams or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 17, the same id that setParams passes to notifyPropertyChanged. The cast
        // throws ClassCastException if the value is not a DialogCancelOrderV2Params. Any other id
        // changes nothing and returns false.
        if (17 == variableId) {
            setParams((com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Params) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParams(@Nullable com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Params Params) {
        this.mParams = Params;
        // Locked because executeBindings reads and clears the same field under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first. The views themselves change only when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means that a setParams arriving
        // mid-bind sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramsTitle = null;
        java.lang.String paramsCancelText = null;
        java.lang.String paramsDismissText = null;
        com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Params params = mParams;
        java.lang.String paramsMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null params all four strings stay null. For example, after setParams(null)
                // the flags are 0x1, the 0x3 mask passes, and every view receives null.
                if (params != null) {
                    // read params.title
                    paramsTitle = params.getTitle();
                    // read params.cancelText
                    paramsCancelText = params.getCancelText();
                    // read params.dismissText
                    paramsDismissText = params.getDismissText();
                    // read params.message
                    paramsMessage = params.getMessage();
                }
        }
        // Uses the same 0x3 test as the read above, so the views are written exactly when the
        // strings were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dcoActionButton, paramsCancelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dcoCloseDialogButton, paramsDismissText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dcoMessage, paramsMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dcoTitle, paramsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): params
        flag 1 (0x2L): null
    flag mapping end*/
}
