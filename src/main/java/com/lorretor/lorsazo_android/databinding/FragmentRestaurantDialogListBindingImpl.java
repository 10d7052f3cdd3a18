/*
 * Implements the dialog list binding. The constructor locates the five views in the inflated tree,
 * and executeBindings applies the view model's title stream and close-click consumer through the
 * adapters of the supplied binding component. mDirtyFlags, guarded by synchronized(this), uses 0x1
 * for a new view model and 0x2 for invalidateAll, and either bit satisfies the 0x3 test in
 * executeBindings. No observable fields are tracked, so only setVm or invalidateAll triggers a
 * rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRestaurantDialogListBindingImpl extends FragmentRestaurantDialogListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 1 and 2 are the tagged close button and title, slots 3 and 4
        // are found by id, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.handler, 3);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentRestaurantDialogListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantDialogListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Throws if no DataBindingComponent was supplied, since executeBindings reaches both
        // adapters through mBindingComponent.
        this.ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.ViewBindingAdapter.class);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass binds both views; while mVm is still null, they receive
        // null sources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x2 on its own satisfies the 0x3 test.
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
        // The same id 34 that setVm reports; any other id returns false and changes nothing.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and cleared under the lock, so a concurrent setVm sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.lang.String> titleVmTitle = null;
        io.reactivex.functions.Consumer vmCloseButtonClicked = null;
        ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogViewModel vm = mVm;

        // Example: setVm leaves 0x1, and 0x1 & 0x3 = 1, so both getters run. When vm is null both
        // locals stay null, but the adapters below are still called.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.title
                    titleVmTitle = vm.getTitle();
                    // read vm.closeButtonClicked
                    vmCloseButtonClicked = vm.getCloseButtonClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getViewBindingAdapter().setClickListener(this.closeButton, vmCloseButtonClicked);
            mBindingComponent.getTextViewBindingAdapter().setText(this.title, titleVmTitle);
        }
    }
}
