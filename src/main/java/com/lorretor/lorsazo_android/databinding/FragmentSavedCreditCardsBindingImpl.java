/*
 * Connects the saved-credit-cards layout to a SavedCreditCardsViewModel. The constructor finds the
 * views and schedules a first pass. setVm stores the model, marks it dirty and schedules another
 * pass. executeBindings then reads the model's progress stream and hands it to the view adapter,
 * which sets the progress bar's visibility. A dirty-flag word, guarded by the instance lock,
 * records what changed between a set call and the next binding pass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentSavedCreditCardsBindingImpl extends FragmentSavedCreditCardsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to fixed slots of the bindings array: the toolbar to slot 2 and the
        // list to slot 3, while slots 0 and 1 hold the root and the progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fscc_toolbar, 2);
        sViewsWithIds.put(R.id.fscc_credit_cards, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentSavedCreditCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, because 3 is the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSavedCreditCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Fails at construction when no binding component is given, because executeBindings
        // reaches the visibility adapter only through that component.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the adapter runs once even while the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 1 alone is enough: executeBindings
                // rebinds everything whenever either bit of 0x3 is set.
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
        // Only variable id 34 is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: the flags are 0x2 after construction if no pass has run yet; setting the
            // model ORs in 0x1 to give 0x3, and the next pass clears them to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever triggers a rebind; the base was built with
        // zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setVm that lands during this pass sets
            // fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmProgress = null;

        // Both bits lead to the same reads, so a model change and a full invalidate do identical
        // work.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the stream stays null and is still passed to the adapter
                // below.
                if (vm != null) {
                    // read vm.progress
                    vmProgress = vm.getProgress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView1, vmProgress, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
