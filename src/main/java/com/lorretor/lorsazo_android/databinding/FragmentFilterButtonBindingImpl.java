/*
 * Concrete binding for the filter button: on each binding pass, it wires the view model's click
 * consumer onto the button through the component's view adapter. Two dirty bits drive the pass:
 * bit 0 for a new view model and bit 1 for invalidate-all. Any bit set within mask 0x3 reruns the
 * wiring. The constructor requires a non-null binding component because the adapter comes from it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;
import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonViewModel;

public class FragmentFilterButtonBindingImpl extends FragmentFilterButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentFilterButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentFilterButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[0]
            );
        // Throws IllegalStateException naming ViewBindingAdapter when no binding component was
        // supplied, so the failure comes at construction rather than inside executeBindings.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.fabFilter.setTag(null);
        setRootTag(root);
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
        // Only id 34, the same id that setVm announces, is accepted. Any other id returns false
        // and changes nothing.
        if (34 == variableId) {
            setVm((FilterButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable FilterButtonViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setVm that arrives
            // during this pass then sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterButtonViewModel vm = mVm;
        io.reactivex.functions.Consumer vmButtonClickedGet = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. With no
        // view model set yet, the click listener is then set with a null consumer.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.getButtonClicked()
                vmButtonClickedGet = vm.getButtonClicked();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                mBindingComponent.getViewBindingAdapter().setClickListener(this.fabFilter, vmButtonClickedGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
