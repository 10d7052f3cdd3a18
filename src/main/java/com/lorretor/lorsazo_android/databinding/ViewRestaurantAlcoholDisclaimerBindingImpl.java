/*
 * Concrete binding for the alcohol disclaimer. It locates five views and, on each rebind, passes
 * two RxJava Observables from the view model to instance methods of the ViewBindingAdapter taken
 * from the binding component. caret receives the rotation stream, and the description receives the
 * collapse stream as its visibility source. The binding itself rebinds only when the view model
 * reference changes or everything is invalidated. setVm sets 0x1, invalidateAll sets 0x2, and
 * executeBindings snapshots and clears both under the lock before binding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel;

import com.lorretor.lorsazo_android.R;

public class ViewRestaurantAlcoholDisclaimerBindingImpl extends ViewRestaurantAlcoholDisclaimerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id; slots 0 to 2 are the bound views, located through their
        // layout tags.
        sViewsWithIds.put(R.id.ic_alcohol_disclaimer_info, 3);
        sViewsWithIds.put(R.id.title_alcohol_disclaimer, 4);
    }

    public ViewRestaurantAlcoholDisclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates five slots, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRestaurantAlcoholDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Checks up front that a binding component is present, because executeBindings calls
        // getViewBindingAdapter on mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        // Clears the tags that were used to find the three bound views.
        this.alcoholDisclaimerContainer.setTag(null);
        this.caret.setTag(null);
        this.descriptionAlcoholDisclaimer.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the adapters are called even if setVm never runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 routes to setVm and matches the id sent through notifyPropertyChanged; other ids
        // return false.
        if (34 == variableId) {
            setVm((RestaurantDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable RestaurantDetailsViewModel Vm) {
        // The bit is set after the field is written, so a pass that clears the bit reads the new
        // view model, or else the bit stays set for a later pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a concurrent setVm is never lost.
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.lang.Boolean> vmShouldCollapseAlcoholDisclaimer = null;
        io.reactivex.Observable<java.lang.Float> vmCaretRotation = null;
        RestaurantDetailsViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model, both Observables stay null and are still passed to the
                // adapter below.
                if (vm != null) {
                    // read vm.shouldCollapseAlcoholDisclaimer
                    vmShouldCollapseAlcoholDisclaimer = vm.getShouldCollapseAlcoholDisclaimer();
                    // read vm.caretRotation
                    vmCaretRotation = vm.getCaretRotation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls share one dirty check, so replacing the view model rebinds the caret and
            // the description together. false is passed as the third argument to setVisibility.
            mBindingComponent.getViewBindingAdapter().setAnimatedRotation(this.caret, vmCaretRotation);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.descriptionAlcoholDisclaimer, vmShouldCollapseAlcoholDisclaimer, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
