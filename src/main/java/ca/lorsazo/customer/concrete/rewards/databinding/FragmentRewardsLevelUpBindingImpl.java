/*
 * Connects the level-up fragment layout to two nested info bindings and forwards lifecycle,
 * invalidation and execution to them. mapBindings fills an 8-slot array: the root and a
 * ConstraintLayout at 0 and 1, the two included info layouts at 2 and 3, and views found by id at
 * 4 to 7. The fragment sets no values of its own. executeBindings only clears mDirtyFlags and asks
 * the two children to run their pending work, so the flag bits serve hasPendingBindings and rebind
 * scheduling alone.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.concrete.rewards.BR;
import ca.lorsazo.customer.concrete.rewards.R;

public class FragmentRewardsLevelUpBindingImpl extends FragmentRewardsLevelUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside slot 1 and share one layout; slot 2 becomes the earning-rate
        // binding and slot 3 the duration binding, as the constructor's casts show.
        sIncludes.setIncludes(1, 
            new String[] {"view_rewards_level_up_info", "view_rewards_level_up_info"},
            new int[] {2, 3},
            new int[] {R.layout.view_rewards_level_up_info,
                R.layout.view_rewards_level_up_info});
        // Indices 4 to 7 must agree with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewAnimation, 4);
        sViewsWithIds.put(R.id.anchor, 5);
        sViewsWithIds.put(R.id.recyclerViewCheckMarks, 6);
        sViewsWithIds.put(R.id.buttonContinue, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentRewardsLevelUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsLevelUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is one observed field per info binding. Arguments follow the base constructor's
        // parameter order, which is why slot 3 (duration) comes before slot 2 (earning rate).
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsLevelUpInfoBinding) bindings[3]
            , (ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsLevelUpInfoBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each info binding, so their rebind requests go
        // through this one.
        setContainedBinding(this.viewRewardsLevelUpInfoDuration);
        setContainedBinding(this.viewRewardsLevelUpInfoEarningRate);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 has no data behind it; it only keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        viewRewardsLevelUpInfoEarningRate.invalidateAll();
        viewRewardsLevelUpInfoDuration.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are consulted outside the lock, and only once the local flags are found clear.
        if (viewRewardsLevelUpInfoEarningRate.hasPendingBindings()) {
            return true;
        }
        if (viewRewardsLevelUpInfoDuration.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both info bindings receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewRewardsLevelUpInfoEarningRate.setLifecycleOwner(lifecycleOwner);
        viewRewardsLevelUpInfoDuration.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the earning-rate binding and id 1 the duration binding; unknown ids return
        // false, which schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRewardsLevelUpInfoEarningRate((ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsLevelUpInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewRewardsLevelUpInfoDuration((ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsLevelUpInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRewardsLevelUpInfoEarningRate(ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsLevelUpInfoBinding ViewRewardsLevelUpInfoEarningRate, int fieldId) {
        // Only a change to the whole child (BR._all) sets its bit; returning true lets the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRewardsLevelUpInfoDuration(ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsLevelUpInfoBinding ViewRewardsLevelUpInfoDuration, int fieldId) {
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
        // The flags are cleared without being read because no bit selects any work here. A value
        // of 0x3 after both children changed leads to the same two calls as 0x4 after
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings on every pass.
        executeBindingsOn(viewRewardsLevelUpInfoEarningRate);
        executeBindingsOn(viewRewardsLevelUpInfoDuration);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewRewardsLevelUpInfoEarningRate
        flag 1 (0x2L): viewRewardsLevelUpInfoDuration
        flag 2 (0x4L): null
    flag mapping end*/
}
