/*
 * Creates the restaurant list header binding by finding its seven views and passing them to the
 * parent type. The layout has no bound expressions, so dirty flags are tracked only to report and
 * clear pending work, and executeBindings writes nothing to the views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lorretor.lorsazo_android.R;

public class ViewRestaurantListHeaderBindingImpl extends ViewRestaurantListHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each child view is found by id; the value is its slot in the bindings array, and slot 0 is
     * the root container.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderTypeToggle, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.ta_chevron, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineRight, 6);
    }

    public ViewRestaurantListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewRestaurantListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorretor.lorsazo_android.views.OrderTypeToggleView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the root carries a binding tag to clear; the other views were found by id.
        this.headerContainer.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so hasPendingBindings is true until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The layout declares no variables; any id returns true and the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, binding only resets the flags so hasPendingBindings turns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
