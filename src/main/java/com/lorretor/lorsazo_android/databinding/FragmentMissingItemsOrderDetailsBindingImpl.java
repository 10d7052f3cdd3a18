/*
 * Connects the missing-items order details screen's views to a MissingItemsOrderDetailsViewModel.
 * The constructor maps the inflated view tree into an array, hands those views to the parent
 * binding, clears their tags and marks everything dirty. setVm records the model and sets a dirty
 * bit. Each executeBindings pass snapshots and clears the bits, reads six values from the model,
 * and pushes them through the binding component's view and text adapters. The dirty bits are
 * shared between callers and the binding pass, and they are only read or written under the
 * object's lock.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentMissingItemsOrderDetailsBindingImpl extends FragmentMissingItemsOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views referenced only by id land at indices 6 to 9 of the mapped array. The bound views
        // at indices 0 to 5 are found through their layout tags, which the constructor later
        // clears.
        sViewsWithIds.put(R.id.order_details, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.order_items, 9);
    }

    public FragmentMissingItemsOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9, filled from the tagged views and from this id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMissingItemsOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, so onFieldChange never has anything to
        // handle. Each cast must match the index its view was mapped to; for example, index 0 is
        // the CoordinatorLayout root and index 3 is the ProgressButtonLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (ca.lorsazo.customer.views.ProgressButtonLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            );
        // Every binding pass calls adapters on mBindingComponent, so a missing component fails
        // here, at construction, rather than at the first rebind.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        // The tags that located the bound views have served their purpose and are cleared for each
        // bound view.
        this.bottomButton.setTag(null);
        this.bottomSheet.setTag(null);
        this.disclaimer.setTag(null);
        this.progress.setTag(null);
        this.requestItemsQuantity.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first full pass even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones starting value with
                // bit 0x2 alone, which executeBindings still accepts through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones field value that exists before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 34 is the BR id of the vm variable
            if (34 == variableId) {
                setVm((ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel) variable);
            }
            else {
                // An unknown id is reported back as not set instead of throwing.
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps a pending invalidate bit. Right after construction, the flags become
            // 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change listeners on this binding see the new vm before the rebind runs.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field here; the model exposes Rx streams, and those streams
        // are handed to the adapters whole.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setVm that arrives
        // mid-pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel vm = mVm;
        Observable<Boolean> vmLoading = null;
        Observable<Boolean> vmShowViewRequestBottomSheet = null;
        Observable<String> vmDisclaimer = null;
        Observable<Boolean> vmShowDisclaimer = null;
        Consumer vmReviewRequest = null;
        Observable<String> vmRequestItemsQuantity = null;

        // The 0x3 mask matches either a new vm (0x1) or a full invalidate (0x2); both cases lead
        // to rereading every value.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm, all six locals stay null and each adapter call below receives
                // null.
                if (vm != null) {
                    // read vm.isLoading
                    vmLoading = vm.isLoading();
                    // read vm.showViewRequestBottomSheet
                    vmShowViewRequestBottomSheet = vm.getShowViewRequestBottomSheet();
                    // read vm.disclaimer
                    vmDisclaimer = vm.getDisclaimer();
                    // read vm.showDisclaimer
                    vmShowDisclaimer = vm.getShowDisclaimer();
                    // read vm.reviewRequest
                    vmReviewRequest = vm.getReviewRequest();
                    // read vm.requestItemsQuantity
                    vmRequestItemsQuantity = vm.getRequestItemsQuantity();
                }
        }
        // vmShowViewRequestBottomSheet feeds setVisibility for both bottomSheet and
        // requestItemsQuantity, so those two views always get the same stream.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.bottomButton, vmReviewRequest);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.bottomSheet, vmShowViewRequestBottomSheet, false);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.disclaimer, vmDisclaimer);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.disclaimer, vmShowDisclaimer, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.progress, vmLoading, false);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.requestItemsQuantity, vmRequestItemsQuantity);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.requestItemsQuantity, vmShowViewRequestBottomSheet, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
