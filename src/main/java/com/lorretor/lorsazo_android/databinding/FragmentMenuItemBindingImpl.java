/*
 * Concrete binding for fragment_menu_item. Its constructor walks the view tree once with
 * mapBindings, hands the found views to the parent's fields, and keeps one dirty flag to track a
 * pending rebind. The layout has no bound variables or expressions, so executeBindings only clears
 * the flag, setVariable stores nothing and onFieldChange reports no change. Every read and write
 * of mDirtyFlags happens under the instance lock.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.ProportionalImageView;

public class FragmentMenuItemBindingImpl extends FragmentMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and the slots must agree with the
     * indices cast in the private constructor. For example, R.id.add_to_cart_button goes to slot
     * 7, which becomes addToCartButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_image, 3);
        sViewsWithIds.put(R.id.scrimView, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.add_to_cart_button, 7);
        sViewsWithIds.put(R.id.price_text_view, 8);
        sViewsWithIds.put(R.id.loading_indicator, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 holds the root, and slots 1 to 9 hold the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[4]
            , (Toolbar) bindings[5]
            , (ProportionalImageView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, then setRootTag records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Java runs the all-ones field initializer right after super() returns, so this
                // call from the constructor replaces that value with bit 0 alone. One bit is
                // enough since nothing else is tracked.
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
    public void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
