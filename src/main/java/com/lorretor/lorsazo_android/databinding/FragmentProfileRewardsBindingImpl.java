/*
 * Concrete binding for the profile rewards layout: it finds every view once through mapBindings,
 * wires the four included layouts as child bindings and keeps a dirty-flag word for them. The
 * layout has no bound expressions of its own. Invalidation, the pending check, the lifecycle owner
 * and execution are therefore forwarded to the four children in one fixed order: take tour, tier
 * info, points progress, single card. onFieldChange sets one bit per child that reports a full
 * change. hasPendingBindings reads those bits along with each child's state, and executeBindings
 * clears them before running the children.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentProfileRewardsBindingImpl extends FragmentProfileRewardsBinding  {

    /**
     * Says which layouts are included under which parent slot; its slot numbers share one array
     * with the tagged views and with sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the total number of slots and must match the size passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 1 (linearLayout) hosts two includes whose bindings land at slots 7 and 8; the name,
        // slot and layout arrays are parallel, so entry i of each describes the same include.
        sIncludes.setIncludes(1,
            new String[] {"view_profile_rewards_tier_info", "view_rewards_points_progress"},
            new int[] {7, 8},
            new int[] {R.layout.view_profile_rewards_tier_info, ca.lorsazo.customer.concrete.rewards.R.layout.view_rewards_points_progress});
        sIncludes.setIncludes(2,
            new String[] {"view_profile_rewards_take_tour"},
            new int[] {6},
            new int[] {R.layout.view_profile_rewards_take_tour});
        // Slot 3 (singleCardContainer) hosts the progression card, whose binding lands at slot 9,
        // using the layout id from the rewards package's R class.
        sIncludes.setIncludes(3,
            new String[] {"view_profile_rewards_progression_card"},
            new int[] {9},
            new int[] {ca.lorsazo.customer.concrete.rewards.R.layout.view_profile_rewards_progression_card});
        // Views found by resource id take slots 10 to 15; for example R.id.indicator goes to slot
        // 12, which the private constructor casts to CircleIndicator3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewRewards, 10);
        sViewsWithIds.put(R.id.viewPagerProgressionCards, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.error_frame_layout, 13);
        sViewsWithIds.put(R.id.loading_frame_layout, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
    }
    // views
    @Nullable
    private final ViewSeparatorSmallBinding mboundView1;
    @Nullable
    private final ViewSeparatorSmallBinding mboundView11;

    /**
     * mapBindings walks root and fills a 16-entry array from tags, sIncludes and sViewsWithIds;
     * the private constructor then reads each view out of that array by slot.
     */
    public FragmentProfileRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProfileRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, one per included binding, matching ids 0 to 3
        // in onFieldChange; slot 0 is the root FrameLayout and slots 1 to 3 are the parents of the
        // includes.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (me.relex.circleindicator.CircleIndicator3) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (ViewProfileRewardsTakeTourBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding) bindings[8]
            , (com.lorretor.lorsazo_android.databinding.ViewProfileRewardsProgressionCardBinding) bindings[9]
            , (ViewProfileRewardsTierInfoBinding) bindings[7]
            );
        // Views that mapBindings located by tag have their tags reset to null now that fields hold
        // them.
        this.frameLayout.setTag(null);
        this.linearLayout.setTag(null);
        // Slots 4 and 5 are wrapped only when mapBindings filled them; an empty slot leaves the
        // field null instead of calling bind with null.
        this.mboundView1 = bindings[4] != null ? ViewSeparatorSmallBinding.bind((View) bindings[4]) : null;
        this.mboundView11 = bindings[5] != null ? ViewSeparatorSmallBinding.bind((View) bindings[5]) : null;
        this.rewardsTakeTour.setTag(null);
        // setContainedBinding makes this binding the parent of each include, so the includes'
        // rebind requests go through this binding.
        setContainedBinding(this.rewardsTakeTourComponent);
        this.singleCardContainer.setTag(null);
        setContainedBinding(this.viewPointsProgress);
        setContainedBinding(this.viewSingleCard);
        setContainedBinding(this.viewTierInfo);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // can find it.
        setRootTag(root);
        // Runs last so the first rebind sees every field and child already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4, the full-invalidation bit, which also clears any per-child
                // bits; the children are invalidated one by one after this so each of them redraws
                // too.
                mDirtyFlags = 0x10L;
        }
        rewardsTakeTourComponent.invalidateAll();
        viewTierInfo.invalidateAll();
        viewPointsProgress.invalidateAll();
        viewSingleCard.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then asks each child in turn and
        // returns at the first child with work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rewardsTakeTourComponent.hasPendingBindings()) {
            return true;
        }
        if (viewTierInfo.hasPendingBindings()) {
            return true;
        }
        if (viewPointsProgress.hasPendingBindings()) {
            return true;
        }
        if (viewSingleCard.hasPendingBindings()) {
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
        // The owner is set on this binding first and then handed to each child, so observers in
        // the includes follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rewardsTakeTourComponent.setLifecycleOwner(lifecycleOwner);
        viewTierInfo.setLifecycleOwner(lifecycleOwner);
        viewPointsProgress.setLifecycleOwner(lifecycleOwner);
        viewSingleCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each child got when it was registered as an observed field: 0
        // points progress, 1 single card, 2 tier info, 3 take tour; any other id returns false, so
        // no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewPointsProgress((ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding) object, fieldId);
            case 1 :
                return onChangeViewSingleCard((com.lorretor.lorsazo_android.databinding.ViewProfileRewardsProgressionCardBinding) object, fieldId);
            case 2 :
                return onChangeViewTierInfo((ViewProfileRewardsTierInfoBinding) object, fieldId);
            case 3 :
                return onChangeRewardsTakeTourComponent((ViewProfileRewardsTakeTourBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewPointsProgress(ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding ViewPointsProgress, int fieldId) {
        // Example: fieldId 0 ORs 0x1 into mDirtyFlags and returns true, which asks for a rebind;
        // any non-zero fieldId returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSingleCard(com.lorretor.lorsazo_android.databinding.ViewProfileRewardsProgressionCardBinding ViewSingleCard, int fieldId) {
        // Same rule as above, with bit 0x2 for the single card.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTierInfo(ViewProfileRewardsTierInfoBinding ViewTierInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardsTakeTourComponent(ViewProfileRewardsTakeTourBinding RewardsTakeTourComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the layout binds no values of its
            // own; the children then run their pending bindings at once, in the fixed order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rewardsTakeTourComponent);
        executeBindingsOn(viewTierInfo);
        executeBindingsOn(viewPointsProgress);
        executeBindingsOn(viewSingleCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewPointsProgress
        flag 1 (0x2L): viewSingleCard
        flag 2 (0x4L): viewTierInfo
        flag 3 (0x8L): rewardsTakeTourComponent
        flag 4 (0x10L): null
    flag mapping end*/
}
