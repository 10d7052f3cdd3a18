/*
 * Binds the splash-screen layout, which has a coordinator root and a logo image and declares no
 * variables or expressions, so the only state is a single dirty bit. The public constructor maps
 * the root's view tree into an array. The private constructor passes the typed entries to the
 * superclass, clears the root's tag and calls invalidateAll to schedule a first pass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewSplashScreenRegularBindingImpl extends ViewSplashScreenRegularBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The logo image is found by its id and stored at index 1; index 0 of the bindings array
        // is the root.
        sViewsWithIds.put(R.id.logoImage, 1);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ViewSplashScreenRegularBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
        // Accepts any id and ignores the object, because this layout declares no variables.
        return true;
    }

    private ViewSplashScreenRegularBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.widget.ImageView) bindings[1]);
        this.ilaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
