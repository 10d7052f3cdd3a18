/*
 * Fills in the search tab bar binding using two dirty flags: flag 0 for the vm variable and flag 1
 * for full invalidation. The constructor first checks for a binding component, then clears view
 * tags and calls `invalidateAll`. `setVm` sets flag 0, notifies observers and requests a rebind.
 * `executeBindings` then reads `showMenuButtonClicked` from the model and passes it, with
 * `expandButton`, to the component's `ViewBindingAdapter`. With no model set, the click listener
 * is installed with a null consumer.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentRestaurantDetailSearchTabBarBindingImpl extends FragmentRestaurantDetailSearchTabBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the expand button, is not listed here. It is one of the two views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.divider_header, 3);
        sViewsWithIds.put(R.id.sort_tabs, 4);
        sViewsWithIds.put(R.id.divider_tabs, 5);
    }

    private long mDirtyFlags = -1L;
    public FragmentRestaurantDetailSearchTabBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 6: the root, the expand button and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantDetailSearchTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ca.lorsazo.customer.components.views.CustomTabLayout) bindings[4]
            );
        // Checked up front because `executeBindings` calls `getViewBindingAdapter` on
        // `mBindingComponent`.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.expandButton.setTag(null);
        this.searchBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x2L` is flag 1. Since `0x2 & 0x3` is nonzero, the next pass sets the click
                // listener even if `vm` never changed.
                mDirtyFlags = 0x2L;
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
        // 34 is the variable id of vm
        if (34 == variableId) {
            // The cast throws if the value is not a `SearchTabBarViewModel`. A null value passes
            // through as a null model.
            setVm((ca.lorsazo.customer.features.restaurantdetails.ui.SearchTabBarViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, so the caller is told it was not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.restaurantdetails.ui.SearchTabBarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps any other pending bit, such as flag 1 from `invalidateAll`.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the vm property are told before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a `setVm` that runs during this pass sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.restaurantdetails.ui.SearchTabBarViewModel vm = mVm;
        // Stays null when `vm` is null, so the listener is set with a null consumer.
        io.reactivex.functions.Consumer vmShowMenuButtonClicked = null;
        // `0x3L` covers both flags. For example, after only `setVm`, flags are `0x1`, `0x1 & 0x3`
        // is 1, and the consumer is re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.showMenuButtonClicked
                    vmShowMenuButtonClicked = vm.getShowMenuButtonClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the read, so the listener always matches the consumer
            // just read.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.expandButton, vmShowMenuButtonClicked);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
