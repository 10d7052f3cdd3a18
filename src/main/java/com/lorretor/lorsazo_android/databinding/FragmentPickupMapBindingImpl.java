/*
 * Binds the pickup map layout to a PickupMapViewModel: it looks up the root, the floating location
 * button and the map view once, then reflects the view model onto the button. setVm or
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the lock, and when either bit is set it pushes the view model's click
 * consumer and visibility observable through the component's ViewBindingAdapter. The map view is
 * only exposed for lookup and receives no binding here.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;
import ca.lorsazo.customer.features.pickup.ui.PickupMapViewModel;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentPickupMapBindingImpl extends FragmentPickupMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so no included-layout table is needed.
        sIncludes = null;
        // The map view is found by its id rather than by a binding tag, and mapBindings stores it
        // in slot 2; slots 0 and 1 hold the tagged root and button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pickup_map, 2);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    public FragmentPickupMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a three-slot array: root at 0, button at 1,
        // map at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPickupMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[1]
            , (MapView) bindings[2]
            );
        // Construction fails early unless the component supplies the ViewBindingAdapter that
        // executeBindings calls.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.fabMyLocation.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value, leaving just
                // the invalidate-all bit.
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
        // Any other id returns false, so the caller learns this binding has no such variable.
        if (34 == variableId) {
            setVm((PickupMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PickupMapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // This bit falls inside the 0x3 mask tested in executeBindings, so a new view model
            // always re-applies both button bindings.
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
        // Flags are copied and cleared under the lock, so a setVm arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickupMapViewModel vm = mVm;
        Observable<Boolean> vmMoveToMyLocationVisible = null;
        Consumer vmCenterMapClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null and the adapter receives null for
                // the listener and the observable.
                if (vm != null) {
                    // read vm.moveToMyLocationVisible
                    vmMoveToMyLocationVisible = vm.isMoveToMyLocationVisible();
                    // read vm.centerMapClicked
                    vmCenterMapClicked = vm.getCenterMapClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setVm(vm) sets 0x1, and 0x1 & 0x3 is non-zero, so both adapter calls run
            // with values read from vm.
            mBindingComponent.getViewBindingAdapter().setClickListener(this.fabMyLocation, vmCenterMapClicked);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.fabMyLocation, vmMoveToMyLocationVisible, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
