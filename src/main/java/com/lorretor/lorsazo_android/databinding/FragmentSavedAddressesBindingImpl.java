/*
 * Concrete binding for the saved-addresses layout that ties the view model's progress stream to
 * the visibility of two views. setVm stores the model, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the lock and, when
 * either is set, passes vm.getProgress() to the binding component's ViewBindingAdapter for the
 * plain view and the ProgressBar.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

@SuppressWarnings("unchecked")
public class FragmentSavedAddressesBindingImpl extends FragmentSavedAddressesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and list take slots 3 and 4; slots 0 to 2 hold the CoordinatorLayout root, a
        // plain View and the ProgressBar, which have no entry here, for 5 slots in all.
        sViewsWithIds.put(R.id.fsa_toolbar, 3);
        sViewsWithIds.put(R.id.fsa_addresses, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    private long mDirtyFlags = -1L;

    public FragmentSavedAddressesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSavedAddressesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Fails fast when no binding component was supplied, since executeBindings reaches
        // ViewBindingAdapter through mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set so the first pass binds visibility even if no model is set yet,
        // passing a null stream.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 34 is the id of the vm variable
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: flags 0x2 from the constructor become 0x3 here; the next executeBindings sees 0x3 &
     * 0x3 as nonzero and rebinds both views to the new model's progress.
     */
    public void setVm(@Nullable ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesViewModel Vm) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setVm arriving during this
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesViewModel vm = mVm;
        io.reactivex.Observable<Boolean> vmProgressViewBindingAdapterSetVisibilityObservableBooleanBooleanFalse = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (vm != null) {
                        // read vm.getProgress()
                        vmProgressViewBindingAdapterSetVisibilityObservableBooleanBooleanFalse = vm.getProgress();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same stream and the same false argument, so they are driven
            // together; a null model hands the adapter a null stream.
            mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView1, vmProgressViewBindingAdapterSetVisibilityObservableBooleanBooleanFalse, false);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView2, vmProgressViewBindingAdapterSetVisibilityObservableBooleanBooleanFalse, false);
        }
    }
}
