/*
 * Finds the six row views by id and keeps the LinearLayout root, but binds no data: setVariable
 * takes no variable and each binding pass only resets the single pending flag.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

/**
 * Binds view_order_details_restaurant_row: the views are found by id; no expression of the layout is known, so a set
 * variable is kept and read by the code that uses this binding.
 */
public class ViewOrderDetailsRestaurantRowBindingImpl extends ViewOrderDetailsRestaurantRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 6 in the parent's parameter order; slot 0 is the root, so
        // mapBindings is sized 7.
        sViewsWithIds.put(R.id.order_details_order_status, 1);
        sViewsWithIds.put(R.id.order_details_order_text, 2);
        sViewsWithIds.put(R.id.order_details_pickup_address, 3);
        sViewsWithIds.put(R.id.order_details_reorder_button, 4);
        sViewsWithIds.put(R.id.order_details_reorder_progress, 5);
        sViewsWithIds.put(R.id.order_details_restaurant_title, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewOrderDetailsRestaurantRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewOrderDetailsRestaurantRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to MaterialButton and slot 5 to MaterialProgressLayout; a view of another
        // type in those slots fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag and means rebind all.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id; no variable is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass writes nothing to the views; it only resets the flags so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at start, so the binding is pending even before invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
