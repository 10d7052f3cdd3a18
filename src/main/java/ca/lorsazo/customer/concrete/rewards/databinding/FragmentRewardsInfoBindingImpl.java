/*
 * Binds the rewards-info fragment layout to two nested header bindings and keeps them in step with
 * it. A static table tells mapBindings where each view and each included header sits in a 16-slot
 * array, and the constructor hands those slots to the base class. State lives in mDirtyFlags under
 * this object's lock: invalidateAll and the header change callbacks set bits, hasPendingBindings
 * reads them, and executeBindings snapshots and clears them. When bit 0x4 is set, executeBindings
 * writes the header strings, and it then runs both headers' own pending bindings.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.concrete.rewards.BR;
import ca.lorsazo.customer.concrete.rewards.R;

public class FragmentRewardsInfoBindingImpl extends FragmentRewardsInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen equals the slot count given to mapBindings and exceeds the highest index used
        // below, 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Both headers are included inside the view at slot 1 and share one layout; their bindings
        // land in slots 4 and 5.
        sIncludes.setIncludes(1, 
            new String[] {"view_rewards_info_header", "view_rewards_info_header"},
            new int[] {4, 5},
            new int[] {R.layout.view_rewards_info_header,
                R.layout.view_rewards_info_header});
        // Views found by resource id go to fixed slots 6 through 15, which the private constructor
        // reads back by the same numbers, so any change here must be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.titleDescription, 7);
        sViewsWithIds.put(R.id.tiersContainer, 8);
        sViewsWithIds.put(R.id.subTitle, 9);
        sViewsWithIds.put(R.id.subTitleDescription, 10);
        sViewsWithIds.put(R.id.pointsContainer, 11);
        sViewsWithIds.put(R.id.guidelineLeft, 12);
        sViewsWithIds.put(R.id.guidelineRight, 13);
        sViewsWithIds.put(R.id.backgroundButton, 14);
        sViewsWithIds.put(R.id.doneButton, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding mboundView11;
    @Nullable
    private final ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding mboundView12;

    public FragmentRewardsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per header; onFieldChange receives them
        // as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 2 and 3 are wrapped as separator bindings; either stays null when mapBindings left
        // its slot empty.
        ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding lboundView11 = bindings[2] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView11 = lboundView11;
        ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding lboundView12 = bindings[3] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView12 = lboundView12;
        // Marks each header as owned by this binding, so a header's rebind requests go through
        // this one instead of being scheduled on their own.
        setContainedBinding(this.pointsHeader);
        setContainedBinding(this.tierHeader);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just 0x4, so the first pass
        // writes the header strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending header bits, because the headers are
                // invalidated on the next lines anyway and bit 0x4 alone makes executeBindings set
                // the strings.
                mDirtyFlags = 0x4L;
        }
        tierHeader.invalidateAll();
        pointsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Headers are checked only after this object's own flags are found clear, and outside the
        // lock; one header with work pending is enough to return true.
        if (tierHeader.hasPendingBindings()) {
            return true;
        }
        if (pointsHeader.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        tierHeader.setLifecycleOwner(lifecycleOwner);
        pointsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the local field count of 2 given to the base constructor; any other id
        // returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePointsHeader((ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding) object, fieldId);
            case 1 :
                return onChangeTierHeader((ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointsHeader(ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding PointsHeader, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTierHeader(ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsInfoHeaderBinding TierHeader, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that changes arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the snapshot is 0x4, so the strings are written. If later only
        // the points header reports a change, the snapshot is 0x1, 0x1 & 0x4 is 0, the strings are
        // skipped and only the header bindings below run.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the points header receives a value string; the tier header gets a label alone.
            this.pointsHeader.setLabel(getRoot().getResources().getString(R.string.far_points_header_label));
            this.pointsHeader.setValue(getRoot().getResources().getString(R.string.far_points_header_value));
            this.tierHeader.setLabel(getRoot().getResources().getString(R.string.far_tiers_header_label));
        }
        // Both headers are asked to run their own pending bindings on every pass, whatever the
        // snapshot held.
        executeBindingsOn(tierHeader);
        executeBindingsOn(pointsHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointsHeader
        flag 1 (0x2L): tierHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
