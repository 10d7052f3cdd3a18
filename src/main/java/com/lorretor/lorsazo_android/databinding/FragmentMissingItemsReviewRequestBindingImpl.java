/*
 * Implements the review-request binding. It maps the layout into seven slots and keeps a two-bit
 * dirty mask. On each rebind it wires the continue and clear-all buttons to consumers from the
 * view model and drives the bottom layout's progress visibility from a Boolean stream. setVm and
 * invalidateAll set a bit and request a rebind. executeBindings copies and clears the mask under
 * the lock and reapplies all three bindings when either bit was set. The click listeners use the
 * component's ViewBindingAdapter and the progress call uses its progress layout adapter.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentMissingItemsReviewRequestBindingImpl extends FragmentMissingItemsReviewRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id get slots 4 to 6: app bar layout, toolbar and the summaries list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.mirr_selected_items_summaries, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMissingItemsReviewRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots; slot 0 is the root and slots 1 to 3 hold the clear-all
        // button, the bottom layout and the continue button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMissingItemsReviewRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (ca.lorsazo.customer.views.ProgressButtonLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            );
        // Only the ViewBindingAdapter is named, but the check fails on a null component, which
        // both adapters used in executeBindings need.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root and the three bound views are located by tag, and those tags are reset to null
        // after mapping.
        this.mboundView0.setTag(null);
        this.mirrBottomButton.setTag(null);
        this.mirrBottomSheet.setTag(null);
        this.mirrClearAllButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so listeners and progress state are applied before display
        // even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone; 0x2 & 0x3 is non-zero, so the next pass rebinds all three
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 is the only variable handled; any other id returns false without a cast.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in flag 0, keeping any pending invalidateAll bit; a mask of 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 34 are told before the rebind is requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With local field count 0 nothing is observed, so no field change dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a concurrent setVm set a fresh bit and
            // trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmShowProgressBar = null;
        io.reactivex.functions.Consumer vmClearAllButtonClicked = null;
        io.reactivex.functions.Consumer vmContinueButtonClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves all three values null, and each null is still passed to its
                // adapter below.
                if (vm != null) {
                    // read vm.showProgressBar
                    vmShowProgressBar = vm.getShowProgressBar();
                    // read vm.clearAllButtonClicked
                    vmClearAllButtonClicked = vm.getClearAllButtonClicked();
                    // read vm.continueButtonClicked
                    vmContinueButtonClicked = vm.getContinueButtonClicked();
                }
        }
        // Both flags lie within 0x3, so any pass with a non-zero mask reapplies both listeners and
        // the progress visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mirrBottomButton, vmContinueButtonClicked);
            this.mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mirrBottomSheet, vmShowProgressBar);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mirrClearAllButton, vmClearAllButtonClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
