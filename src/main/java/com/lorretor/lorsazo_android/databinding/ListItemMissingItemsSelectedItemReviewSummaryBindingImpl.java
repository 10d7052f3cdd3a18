/*
 * Implements the review row binding by turning the requested stub into text and visibility on
 * three views. setRequested and invalidateAll each set a dirty bit and schedule a rebind.
 * executeBindings takes a snapshot of the bits under the lock, clears them, and then reads the
 * stub and writes the quantity, name and options text and the options visibility. The delete icon
 * is only located, never written, so any handling for it lives with the caller.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.request.RequestReviewViewStub;

import com.lorretor.lorsazo_android.R;

public class ListItemMissingItemsSelectedItemReviewSummaryBindingImpl extends ListItemMissingItemsSelectedItemReviewSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete icon is found by id. It takes slot 4, and slots 1 to 3 go to the text
        // views that carry bound expressions.
        sViewsWithIds.put(R.id.mirr_review_delete_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMissingItemsSelectedItemReviewSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0, quantity at 1, name at 2, options at 3 and the delete
        // icon at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemMissingItemsSelectedItemReviewSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent constructor's icon, options, name and quantity, which gives
        // slots 4, 3, 2 and then 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the root and the three bound text views are cleared after lookup. The icon
        // is not among them.
        this.mboundView0.setTag(null);
        this.mirrReviewItemOptions.setTag(null);
        this.mirrReviewName.setTag(null);
        this.mirrReviewQuantity.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings applies the current stub even if
        // setRequested was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, which drops a pending 0x1. Both bits lie in the
                // 0x3 mask that executeBindings checks, so a full rebind still occurs.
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
        // 20 is the generated id of the "requested" variable
        if (20 == variableId) {
            setRequested((RequestReviewViewStub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequested(@Nullable RequestReviewViewStub Requested) {
        this.mRequested = Requested;
        synchronized(this) {
            // ORing keeps a pending 0x2. For example, if the flags are 0x2, setRequested makes
            // them 0x3, and 0x3 & 0x3 is not zero, so one rebind covers both.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the requested value changed. requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The stub is not registered as observable, so no field change reaches this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setRequested that arrives
            // during the view writes sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestedQuantity = null;
        boolean requestedHasOptions = false;
        java.lang.String requestedName = null;
        RequestReviewViewStub requested = mRequested;
        java.lang.String requestedOptions = null;

        // Either bit triggers the reads. For example, after only setRequested the snapshot is 0x1,
        // and 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null stub, the locals keep their defaults: null text and hasOptions
                // false.
                if (requested != null) {
                    // read requested.quantity
                    requestedQuantity = requested.getQuantity();
                    // read requested.hasOptions
                    requestedHasOptions = requested.getHasOptions();
                    // read requested.name
                    requestedName = requested.getName();
                    // read requested.options
                    requestedOptions = requested.getOptions();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mirrReviewItemOptions, requestedOptions);
            // The options view's visibility follows hasOptions, and with a null stub it is passed
            // false.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.mirrReviewItemOptions, requestedHasOptions, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mirrReviewName, requestedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mirrReviewQuantity, requestedQuantity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requested
        flag 1 (0x2L): null
    flag mapping end*/
}
