/*
 * Concrete binding for view_item_search. It maps the root and one included view into a 2-slot
 * array, and wraps the included view in its own ViewSearchRestaurantSummaryBinding. Like the other
 * id-only bindings, its executeBindings only clears the dirty bit that invalidateAll set.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryBinding;

public class ViewItemSearchBindingImpl extends ViewItemSearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The included restaurant view goes into slot 1; slot 0 is the root.
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.restaurantView, 1);
    }
    /**
     * Starts at -1 and is set to 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    private  final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the restaurant view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] args) {
        // If the restaurant view is absent from the mapped array, restaurantView becomes null
        // instead of a bind being attempted on null.
        super(bindingComponent, root, 0
        , (args[1] != null) ? ViewSearchRestaurantSummaryBinding.bind((View) args[1]) : null
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) args[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings clears the flag.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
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
            // No expressions to evaluate; clearing the flag makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
