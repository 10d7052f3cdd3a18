/*
 * Binds the rewards challenges fragment, whose root layout hosts two included layouts: an active
 * challenges panel and an empty-state view. The constructor maps the view tree into a ten-slot
 * array, passes the typed entries to the base class, registers both includes as children and
 * requests a full rebind. A long dirty mask, read and written only while synchronized on the
 * instance, uses bit 0x1 for the empty-state include, 0x2 for the active include and 0x4 for full
 * invalidation. Lifecycle, invalidation, pending checks and execution all fan out to both
 * includes. Because the layout binds no variables, executing only clears the mask and runs each
 * include's pending bindings.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.lorsazo.customer.concrete.rewards.BR;
import ca.lorsazo.customer.concrete.rewards.R;

public class FragmentRewardsChallengesBindingImpl extends FragmentRewardsChallengesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes sit directly under slot 0, the root ConstraintLayout. In the order given,
        // the first name goes to slot 1 and the second to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"view_active_challenges", "view_rewards_challenges_empty"},
                new int[] {1, 2},
                new int[] {R.layout.view_active_challenges,
                        R.layout.view_rewards_challenges_empty});
        // The remaining views with ids take slots 3 to 9, giving 10 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.new_challenges, 5);
        sViewsWithIds.put(R.id.empty_new_challenge_section, 6);
        sViewsWithIds.put(R.id.empty_state_image, 7);
        sViewsWithIds.put(R.id.empty_state_title, 8);
        sViewsWithIds.put(R.id.empty_state_description, 9);
    }

    /* flag mapping
        flag 0 (0x1L): rewardsChallengesFragmentNoChallengesView
        flag 1 (0x2L): activeChallenges
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentRewardsChallengesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must match the IncludedLayouts size, because the private constructor indexes up
        // to bindings[9].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsChallengesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2. Field id 0 is the empty-state include in slot 2, and field id 1 is
        // the active include in slot 1, so field ids and slot numbers do not line up.
        super(bindingComponent, root, 2
                , (ca.lorsazo.customer.concrete.rewards.databinding.ViewActiveChallengesBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsChallengesEmptyBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        setContainedBinding(this.activeChallenges);
        // Clears the root's binding tag, which was the only tagged plain view in this layout.
        this.activeNewChallengeSection.setTag(null);
        setContainedBinding(this.rewardsChallengesFragmentNoChallengesView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4L is the full-invalidation bit. Assigning it drops any earlier per-include
                // bits, since everything will rebind.
                mDirtyFlags = 4L;
        }
        // Each include is invalidated as well, so this call reruns the include bindings even if
        // they had no changes of their own.
        activeChallenges.invalidateAll();
        rewardsChallengesFragmentNoChallengesView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks short-circuit in this order: own mask, then the active include, then the
        // empty-state include. The first with pending work returns true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as the parent.
        activeChallenges.setLifecycleOwner(lifecycleOwner);
        rewardsChallengesFragmentNoChallengesView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Example: a BR._all change with localFieldId 0 ORs in 0x1 and returns true, and
                // with id 1 it ORs in 0x2. Any other id falls through and returns false.
                return onChangeRewardsChallengesFragmentNoChallengesView((ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsChallengesEmptyBinding) object, fieldId);
            case 1 :
                return onChangeActiveChallenges((ca.lorsazo.customer.concrete.rewards.databinding.ViewActiveChallengesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardsChallengesFragmentNoChallengesView(ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsChallengesEmptyBinding RewardsChallengesFragmentNoChallengesView, int fieldId) {
        // Only BR._all counts; any other field id leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveChallenges(ca.lorsazo.customer.concrete.rewards.databinding.ViewActiveChallengesBinding ActiveChallenges, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before running the includes, so a change during their execution leaves bits
            // set for the next pass.
            mDirtyFlags = 0;
        }
        // The active include runs first, then the empty-state include.
        executeBindingsOn(activeChallenges);
        executeBindingsOn(rewardsChallengesFragmentNoChallengesView);
    }
}
