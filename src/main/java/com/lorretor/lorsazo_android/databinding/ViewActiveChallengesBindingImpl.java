/*
 * Binds an Observable<Boolean> to the visibility of the active challenges list.
 * setChallengeTilesVisibility stores the observable, sets a dirty bit under the binding's lock and
 * requests a rebind. executeBindings then clears the bits and hands the observable, with the list,
 * to the component's ViewBindingAdapter. The root ConstraintLayout is kept in a private field
 * because the base class does not expose it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class ViewActiveChallengesBindingImpl extends ViewActiveChallengesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title, description, empty_state, content and dashed_line are found by id at indices 2 to
        // 6; indices 0 and 1 hold the root and the list, whose tags the constructor clears.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.empty_state, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.dashed_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewActiveChallengesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewActiveChallengesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // executeBindings calls mBindingComponent.getViewBindingAdapter(), so construction fails
        // here when there is no component.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.ViewBindingAdapter.class);
        this.activeChallengesList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites to 0x2, so any pending 0x1 is dropped, but executeBindings checks 0x3
                // and the list is still rebound.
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
            // Only variable id 5 is accepted, matching the id notified in the setter; any other id
            // returns false.
            if (5 == variableId) {
                setChallengeTilesVisibility((io.reactivex.Observable<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChallengeTilesVisibility(@Nullable io.reactivex.Observable<Boolean> ChallengeTilesVisibility) {
        // Storing the reference and setting bit 0x1 before requestRebind means the next pass hands
        // this observable to the adapter.
        this.mChallengeTilesVisibility = ChallengeTilesVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setter call made during the pass sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<Boolean> challengeTilesVisibility = mChallengeTilesVisibility;

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either dirty bit; the observable is passed through unchanged, null included,
            // together with the list.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.activeChallengesList, challengeTilesVisibility, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): challengeTilesVisibility
        flag 1 (0x2L): null
    flag mapping end*/
}
