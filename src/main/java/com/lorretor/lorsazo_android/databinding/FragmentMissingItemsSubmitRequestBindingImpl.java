/*
 * Implements the submit-request binding by mapping the inflated layout into seven slots, passing
 * the views to the base class and wiring the view model's RxJava consumers and progress stream
 * into the views. It uses adapters taken from the DataBindingComponent. mDirtyFlags is the shared
 * state: bit 0x1 marks a changed view model and bit 0x2 a full invalidation. invalidateAll and
 * setVm set bits and request a rebind, and executeBindings later clears the bits and reapplies all
 * three adapters. Because views change only inside executeBindings, a new view model has no
 * visible effect until that pass runs.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class FragmentMissingItemsSubmitRequestBindingImpl extends FragmentMissingItemsSubmitRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no binding expression, with their slots (4 to 6);
        // slots 1 to 3 hold views found by their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.misr_item_summaries, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentMissingItemsSubmitRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the three tagged views at 1 to 3 and the three id-only views
        // at 4 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMissingItemsSubmitRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (ca.lorsazo.customer.views.ProgressButtonLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            );
        // executeBindings calls adapter getters on mBindingComponent, so a null component fails
        // here at construction rather than later during binding.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        // Clears the tags that were used to locate these views while mapping.
        this.misrBottomButton.setTag(null);
        this.misrBottomSheet.setTag(null);
        this.misrChatSupportButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Queues the first pass, so the listeners and progress binding are applied even if setVm
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors; 0x2 alone still passes the 0x3 test in executeBindings,
                // so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id of the vm property; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Ors the bit in, so a pending full invalidation is kept.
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
            // Flags are copied and reset under the lock, so a setVm arriving during the pass sets
            // new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<Boolean> vmShowProgressBar = null;
        Consumer vmSubmitButtonClicked = null;
        Consumer vmChatWithSupportButtonClicked = null;
        ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModel vm = mVm;

        // Both bits lead to the same work: 0x1 after setVm and 0x2 after invalidateAll each give a
        // non-zero result when masked with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm the three locals stay null and are passed to the adapters as
                // null.
                if (vm != null) {
                    // read vm.submitButtonClicked
                    vmSubmitButtonClicked = vm.getSubmitButtonClicked();
                    // read vm.chatWithSupportButtonClicked
                    vmChatWithSupportButtonClicked = vm.getChatWithSupportButtonClicked();
                    // read vm.showProgressBar
                    vmShowProgressBar = vm.getShowProgressBar();
                }
            }

        if ((dirtyFlags & 0x3L) != 0) {

            // The component supplies the adapter instances, and each button gets the matching
            // Consumer from the view model.
            mBindingComponent.getViewBindingAdapter().setClickListener(this.misrBottomButton, vmSubmitButtonClicked);
            mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.misrBottomSheet, vmShowProgressBar);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.misrChatSupportButton, vmChatWithSupportButtonClicked);
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
