/*
 * Binds the vote-for-my-area screen to its view model: the button's click consumer and the
 * progress layout's visibility stream are read from the vm and handed to adapters reached through
 * the DataBindingComponent. The constructor locates the views and then calls invalidateAll, so the
 * first binding pass runs even before any vm is set. setVm and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes the current values to the views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ProgressViewLayoutBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentVoteForMyAreaBindingImpl extends FragmentVoteForMyAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no binding expression are found by resource id, each put in
        // the slot given here. Slots 3 to 7 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentVoteForMyAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one for each view this class keeps; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVoteForMyAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[1]
            );
        // Throws when no DataBindingComponent was supplied, because executeBindings reaches both
        // adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ProgressViewLayoutBindingAdapter.class);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.vvfmaVoteForMyAreaButton.setTag(null);
        this.vvfmaVoteForMyAreaButtonProgress.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass sets the click listener and the progress
        // visibility even while vm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit labelled null in the flag map; executeBindings tests the mask
                // 0x3, so this bit alone forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setVm or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted, the same id setVm reports; any other id returns false
        // and changes nothing. A value of the wrong type makes the cast throw ClassCastException.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in the vm bit without clearing the others; for example, with 0x2 left by
            // invalidateAll the flags become 0x3, and the next pass still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed in one locked step, so a setVm that arrives afterwards
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmShowProgress = null;
        io.reactivex.functions.Consumer vmVoteButtonClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm both values stay null and are still passed to the adapters below.
                if (vm != null) {
                    // read vm.showProgress
                    vmShowProgress = vm.getShowProgress();
                    // read vm.voteButtonClicked
                    vmVoteButtonClicked = vm.getVoteButtonClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getViewBindingAdapter().setClickListener(this.vvfmaVoteForMyAreaButton, vmVoteButtonClicked);
            mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.vvfmaVoteForMyAreaButtonProgress, vmShowProgress);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
