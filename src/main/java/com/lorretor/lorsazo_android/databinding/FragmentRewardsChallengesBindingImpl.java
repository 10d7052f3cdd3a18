/*
 * Binds the rewards-challenges screen to a RewardsChallengesViewModel and keeps two included
 * layouts in step with it: an active-challenges panel and an empty-state panel. The constructor
 * maps the inflated tree into ten slots, casts them into the base fields and schedules a full
 * bind. Changes are recorded as bits in mDirtyFlags under the object lock: setVm sets 0x4,
 * invalidateAll sets 0x8, and change reports from the two children set 0x1 or 0x2. executeBindings
 * takes and clears those bits. It re-reads the view model's five observables only when the vm bit
 * or the full-invalidation bit is set, and it always lets both children run their own pending
 * bindings.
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

public class FragmentRewardsChallengesBindingImpl extends FragmentRewardsChallengesBinding {

    /**
     * Root slot 0 includes two layouts, whose bindings land in slots 3 and 4 of the array built by
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_active_challenges", "view_rewards_challenges_empty"},
            new int[] {3, 4},
            new int[] {R.layout.view_active_challenges,
                R.layout.view_rewards_challenges_empty});
        // Five views reached by id fill slots 5 through 9. The other slots hold the root, the two
        // includes and the two views whose visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.empty_state_image, 7);
        sViewsWithIds.put(R.id.empty_state_title, 8);
        sViewsWithIds.put(R.id.empty_state_description, 9);
    }

    /**
     * Builds the slot array from the inflated root and hands it to the private constructor, which
     * checks the binding component.
     */
    public FragmentRewardsChallengesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a slot by index, so the order must match the base constructor's parameters.
     * The local field count of 2 covers the two included bindings watched through onFieldChange.
     */
    private FragmentRewardsChallengesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.lorretor.lorsazo_android.databinding.ViewActiveChallengesBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.lorretor.lorsazo_android.databinding.ViewRewardsChallengesEmptyBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Fails at construction, not at the first bind, when no component is supplied;
        // executeBindings calls getViewBindingAdapter on it.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        setContainedBinding(this.activeChallenges);
        // Clears the tags used for slot lookup on the three views this binding owns directly.
        this.activeNewChallengeSection.setTag(null);
        this.emptyNewChallengeSection.setTag(null);
        this.newChallenges.setTag(null);
        setContainedBinding(this.rewardsChallengesFragmentNoChallengesView);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings pass reads the view
        // model.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x8 rather than OR-ing it in. executeBindings treats 0x8 like a
     * vm change. Both children are then forced to rebind as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        activeChallenges.invalidateAll();
        rewardsChallengesFragmentNoChallengesView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or either included binding has its own;
     * the lock covers only the local read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activeChallenges.hasPendingBindings()) {
            return true;
        }
        if (rewardsChallengesFragmentNoChallengesView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 57 is accepted. Any other id changes nothing and returns false, so the
        // caller can tell it was not applied.
        boolean variableSet = true;
        // 57 is the variable id of vm
        if (57 == variableId) {
            setVm((ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x4, so the next executeBindings reads the new
     * instance. The reference itself is written outside the lock.
     */
    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so that they observe on the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activeChallenges.setLifecycleOwner(lifecycleOwner);
        rewardsChallengesFragmentNoChallengesView.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only field id 0, a whole-object change, marks bit 0x1. Other field ids set nothing and
     * return false; onChangeActiveChallenges does the same with bit 0x2.
     */
    private boolean onChangeRewardsChallengesFragmentNoChallengesView(ViewRewardsChallengesEmptyBinding rewardsChallengesFragmentNoChallengesView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveChallenges(ViewActiveChallengesBinding activeChallenges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-state include and local field 1 is the active-challenges
        // include, matching the flag map. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardsChallengesFragmentNoChallengesView((ViewRewardsChallengesEmptyBinding) object, fieldId);
            case 1 :
                return onChangeActiveChallenges((ViewActiveChallengesBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. Changes arriving mid-pass then set fresh
        // bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<java.lang.Boolean> vmChallengesNotAvailableGetValue = null;
        ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesViewModel vm = mVm;
        Observable<java.lang.String> vmChallengesNotAvailableDescriptionGetValue = null;
        Observable<java.lang.Boolean> vmActiveChallengeTilesVisibilityGetValue = null;
        Observable<java.lang.Boolean> vmNewChallengesTilesVisibilityGetValue = null;
        Observable<java.lang.Boolean> vmNewChallengesEmptyStateVisibilityGetValue = null;

        // 0xc is vm (0x4) or full invalidation (0x8). A child-only change, say flags 0x2, gives
        // 0x2 & 0xc = 0, so the view model is not read and only the child passes below run.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null vm the five locals stay null, and those nulls are what the next
                // block hands to the views.
                if (vm != null) {
                    vmChallengesNotAvailableGetValue = vm.getChallengesNotAvailableVisibility();
                    vmChallengesNotAvailableDescriptionGetValue = vm.getChallengesNotAvailableDescription();
                    vmActiveChallengeTilesVisibilityGetValue = vm.getActiveChallengeTilesVisibility();
                    vmNewChallengesTilesVisibilityGetValue = vm.getNewChallengesTilesVisibility();
                    vmNewChallengesEmptyStateVisibilityGetValue = vm.getNewChallengesEmptyStateVisibility();
                }
        }
        // Routes the values: one to the active panel, two through the visibility adapter to the
        // new-challenge views, and two to the empty-state panel.
        if ((dirtyFlags & 0xcL) != 0) {
            this.activeChallenges.setChallengeTilesVisibility(vmActiveChallengeTilesVisibilityGetValue);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.emptyNewChallengeSection, vmNewChallengesEmptyStateVisibilityGetValue, false);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.newChallenges, vmNewChallengesTilesVisibilityGetValue, false);
            this.rewardsChallengesFragmentNoChallengesView.setEnabled(vmChallengesNotAvailableGetValue);
            this.rewardsChallengesFragmentNoChallengesView.setEmptyDescription(vmChallengesNotAvailableDescriptionGetValue);
        }
        // Both children run their pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(activeChallenges);
        executeBindingsOn(rewardsChallengesFragmentNoChallengesView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardsChallengesFragmentNoChallengesView
        flag 1 (0x2L): activeChallenges
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
