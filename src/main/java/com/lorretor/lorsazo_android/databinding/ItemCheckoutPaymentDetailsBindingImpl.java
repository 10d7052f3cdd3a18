/*
 * Implements the checkout payment-details holder. It finds the layout's views once, hands them to
 * the abstract class, and runs a rebind cycle that writes nothing to the views. A dirty-flag word,
 * guarded by the object's monitor, records whether a rebind is pending. invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it. setVariable and onFieldChange store and
 * observe nothing.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ItemCheckoutPaymentDetailsBindingImpl extends ItemCheckoutPaymentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to a slot in the array that mapBindings returns, and slot 0 is the
        // root. Slots 1 to 8 plus the root account for the size of 9 passed below.
        sViewsWithIds.put(R.id.text_label, 1);
        sViewsWithIds.put(R.id.icon_info, 2);
        sViewsWithIds.put(R.id.service_fee_progress_loader, 3);
        sViewsWithIds.put(R.id.text_value_1, 4);
        sViewsWithIds.put(R.id.icon_fee, 5);
        sViewsWithIds.put(R.id.text_value_2, 6);
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
    }

    public ItemCheckoutPaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 9-slot array that the private constructor then
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCheckoutPaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that matches the superclass parameter order, so guidelineLeft
        // takes slot 7, iconInfo slot 2 and parentView slot 0. A wrong index stores the wrong view
        // or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's plain tag, and setRootTag then stores this binding on the root view so
        // the binding can be found again from that view.
        this.parentView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough, because hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings reports false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
