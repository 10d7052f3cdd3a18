/*
 * Implements the order-selection binding. It maps the inflated layout into a six-slot array and
 * keeps a two-bit dirty mask. On each rebind it turns three Boolean streams from the view model
 * into the visibility of the empty-state text, the orders list and the progress bar. setVm and
 * invalidateAll set a bit and request a rebind; executeBindings later copies and clears the mask
 * under the lock and reapplies all three bindings. Every visibility call goes through the
 * component's ViewBindingAdapter, so the component must be non-null when the object is built.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentMissingItemsOrderSelectionBindingImpl extends FragmentMissingItemsOrderSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and given fixed slots: the app bar
        // layout at 4 and the toolbar at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMissingItemsOrderSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the view tree: 0 is the root CoordinatorLayout, and 1
        // to 3 hold the list, the empty text and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMissingItemsOrderSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            );
        // Fails here at construction rather than later in executeBindings, which dereferences
        // mBindingComponent on every pass.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Views carrying bindings are located by tag, and those tags are reset to null once the
        // array is built.
        this.mboundView0.setTag(null);
        this.miosNoOrders.setTag(null);
        this.miosOrders.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views get their visibility even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with flag 1 alone; 0x2 & 0x3 is non-zero, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is recognised; any other id returns false without casting the value.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderSelectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in flag 0 so a pending invalidateAll bit survives; for example a mask of 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 34 before the rebind is requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is observed, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setVm during this pass sets a fresh bit
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderSelectionViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmIsLoadingProgress = null;
        io.reactivex.Observable<java.lang.Boolean> vmHasNoOrdersProgress = null;
        io.reactivex.Observable<java.lang.Boolean> vmHasOrdersProgress = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, all three streams stay null and are still passed to the
                // adapter below.
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoadingProgress = vm.isLoading();
                    // read vm.hasNoOrders
                    vmHasNoOrdersProgress = vm.getHasNoOrders();
                    // read vm.hasOrders
                    vmHasOrdersProgress = vm.getHasOrders();
                }
        }
        // Both defined flags lie inside 0x3, so any pass that starts with a non-zero mask reaches
        // this block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.miosNoOrders, vmHasNoOrdersProgress, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.miosOrders, vmHasOrdersProgress, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.progress, vmIsLoadingProgress, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
