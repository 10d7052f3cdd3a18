/*
 * Wires the maintenance screen to a MaintenanceViewModel: the inner button receives the view
 * model's click consumer, and reloadButton shows or hides progress from a boolean observable.
 * setVm and invalidateAll set bits in the shared mDirtyFlags word and schedule a rebind.
 * executeBindings then takes and clears those bits under the same lock and pushes both values
 * through adapters from mBindingComponent. Construction ends with invalidateAll, so views are
 * bound even before a view model arrives.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import com.lorretor.lorsazo_android.R;

public class FragmentMaintenanceBindingImpl extends FragmentMaintenanceBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and scroll view have ids but no bound expressions, and they fill slots 3 and 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final com.google.android.material.button.MaterialButton mboundView2;

    public FragmentMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root coordinator, 1 the progress layout, 2 the button, 3 the
        // toolbar and 4 the scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Throws at construction if no binding component was given, since the progress adapter is
        // only reachable through it.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.ProgressViewLayoutBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.reloadButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x2 alone passes the 0x3 test in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 34 is rejected with false and leaves mVm untouched.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.maintenance.ui.MaintenanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ca.lorsazo.customer.features.maintenance.ui.MaintenanceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: the flags are 0x2 from construction and become 0x3 here; either bit
            // triggers the same full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 0 means nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a later setVm sets a new bit and gets its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.maintenance.ui.MaintenanceViewModel vm = mVm;
        io.reactivex.functions.Consumer vmReloadButtonClickedGetValue = null;
        io.reactivex.Observable<java.lang.Boolean> vmReloadButtonProgressVisibleGet = null;

        // With vm null both values stay null and are still passed to the adapters, replacing
        // whatever was bound before.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.getReloadButtonClicked()
                    vmReloadButtonClickedGetValue = vm.getReloadButtonClicked();
                    // read vm.getReloadButtonProgressVisible()
                    vmReloadButtonProgressVisibleGet = vm.getReloadButtonProgressVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The click consumer goes to the plain button mboundView2, while the progress
            // observable drives the reloadButton progress layout.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView2, vmReloadButtonClickedGetValue);
            this.mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.reloadButton, vmReloadButtonProgressVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
