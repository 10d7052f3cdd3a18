/*
 * Concrete binding for the allergy and intolerance layout, which has no variables. The static
 * table assigns five child view IDs to slots 1 to 5 of the array that ViewDataBinding.mapBindings
 * fills. The private constructor passes those slots to the base class in that class's parameter
 * order. The dirty flag only records whether a rebind was requested, and executeBindings has no
 * values to write, so it just clears the flag.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public class ViewRestaurantAllergyIntoleranceGroupBindingImpl extends ViewRestaurantAllergyIntoleranceGroupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to array slots; each slot must match the index read in the private
     * constructor, e.g. close_button goes to slot 5, which becomes closeButton.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleAllergy, 1);
        sViewsWithIds.put(R.id.descriptionAllergy, 2);
        sViewsWithIds.put(R.id.titleContactless, 3);
        sViewsWithIds.put(R.id.descriptionContactless, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    public ViewRestaurantAllergyIntoleranceGroupBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Array length 6: slot 0 for the root and slots 1 to 5 for the mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ViewRestaurantAllergyIntoleranceGroupBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0, (MaterialButton) boundViews[5], (TextView) boundViews[2], (TextView) boundViews[4], (TextView) boundViews[1], (TextView) boundViews[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Sets flag 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
