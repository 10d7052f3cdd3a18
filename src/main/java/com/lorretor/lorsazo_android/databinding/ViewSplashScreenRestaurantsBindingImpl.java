/*
 * Builds the restaurant splash-screen binding from its inflated view tree. The layout has no
 * variables, so its dirty state is one bit that executeBindings clears. The public constructor
 * asks ViewDataBinding.mapBindings for a five-slot array using the id table below. The private
 * constructor casts each slot to its widget type, passes them to the superclass, clears the root's
 * tag and calls invalidateAll to schedule a first pass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewSplashScreenRestaurantsBindingImpl extends ViewSplashScreenRestaurantsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.address_splash, 1);
        sViewsWithIds.put(R.id.logoImage, 2);
        sViewsWithIds.put(R.id.guidelineRight, 3);
        sViewsWithIds.put(R.id.guidelineHeader, 4);
    }

    private long mDirtyFlags = -1L;

    public ViewSplashScreenRestaurantsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    private ViewSplashScreenRestaurantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order rather than slot order, as 1, 4, 3,
        // 0, 2; changing the order would hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1], (android.view.View) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[2]);
        this.ilaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
