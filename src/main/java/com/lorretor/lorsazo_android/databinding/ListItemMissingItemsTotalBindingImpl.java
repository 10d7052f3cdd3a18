/*
 * Concrete binding for the total row. mapBindings fills a three-slot array with the root
 * LinearLayout in slot 0 and the two TextViews in slots 1 and 2, as sViewsWithIds lists them. The
 * private constructor passes slots 1 and 2 to the base class and then calls invalidateAll. The
 * layout holds no expressions or variables, so the only state is mDirtyFlags, which is set, tested
 * and cleared under synchronized(this).
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

/**
 * Binds list_item_missing_items_total: the views are found by id; no expression of the layout is known, so a set
 * variable is kept and read by the code that uses this binding.
 */
public class ListItemMissingItemsTotalBindingImpl extends ListItemMissingItemsTotalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.misr_refund_request_total_title, 1);
        // Slot 1 goes to misrRefundRequestTotalTitle and slot 2 to misrRefundRequestTotalValue,
        // matching the constructor argument order below.
        sViewsWithIds.put(R.id.misr_refund_request_total_value, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemMissingItemsTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemMissingItemsTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so code holding only the view can recover it through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Worked trace: the field initializer sets mDirtyFlags to all ones (-1) after super
            // returns, and this call then sets it to 0x1.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets every flag; the views are left as the layout inflated them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
