/*
 * Binds the receipt rewards layout, whose root container holds two copies of
 * item_receipt_rewards_details: one labelled total points earned, one labelled points redeemed.
 * The constructor maps the view tree once, registers both includes as contained bindings and
 * forces a full rebind. A change reported by either include sets its own dirty bit, and
 * executeBindings then drives both includes, while the fixed labels are written only after
 * invalidateAll. invalidateAll, hasPendingBindings and setLifecycleOwner forward to both includes
 * so the three bindings stay in step.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentReceiptRewardsBindingImpl extends FragmentReceiptRewardsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root container, 1 and 2 are the includes placed inside it, and 3 to
        // 8 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both entries use the same layout, so the two includes differ only by slot and by the
        // label set in executeBindings.
        sIncludes.setIncludes(0, 
            new String[] {"item_receipt_rewards_details", "item_receipt_rewards_details"},
            new int[] {1, 2},
            new int[] {R.layout.item_receipt_rewards_details, R.layout.item_receipt_rewards_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewRewards, 3);
        sViewsWithIds.put(R.id.points_earned_container, 4);
        sViewsWithIds.put(R.id.view_separator_dashed, 5);
        sViewsWithIds.put(R.id.rewardsDelayDescription, 6);
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
    }

    /**
     * Bit 0x1 marks a change in pointsEarnedTotal, 0x2 one in pointsRedeemed and 0x8 a full
     * rebind; the constructor's invalidateAll replaces this all-ones start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentReceiptRewardsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives the two include bindings observer slots 0 and 1, which
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (ItemReceiptRewardsDetailsBinding) bindings[1]
            , (ItemReceiptRewardsDetailsBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the tag the layout processing left on the root container, once mapBindings has
        // used it to find the view.
        this.container.setTag(null);
        // Registering each include routes its changes back through onFieldChange.
        setContainedBinding(this.pointsEarnedTotal);
        setContainedBinding(this.pointsRedeemed);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, otherwise their own views would keep old values after
        // a full rebind.
        pointsEarnedTotal.invalidateAll();
        pointsRedeemed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since executeBindings is what
        // pushes it down.
        if (pointsEarnedTotal.hasPendingBindings()) {
            return true;
        }
        if (pointsRedeemed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false so the caller knows the
        // variable was not used.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pointsEarnedTotal.setLifecycleOwner(lifecycleOwner);
        pointsRedeemed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePointsEarnedTotal((ItemReceiptRewardsDetailsBinding) object, fieldId);
            case 1 :
                return onChangePointsRedeemed((ItemReceiptRewardsDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointsEarnedTotal(ItemReceiptRewardsDetailsBinding PointsEarnedTotal, int fieldId) {
        // Only field id 0 sets the pointsEarnedTotal bit and returns true to request a rebind;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePointsRedeemed(ItemReceiptRewardsDetailsBinding PointsRedeemed, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The labels are fixed strings, so they are only set on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
                this.pointsEarnedTotal.setLabel(getRoot().getResources().getString(ca.lorsazo.customer.orderreview.concrete.R.string.rra_total_points_earned));
                this.pointsRedeemed.setLabel(getRoot().getResources().getString(ca.lorsazo.customer.orderreview.concrete.R.string.rra_points_redeemed));
        }
        // Each include is handed to executeBindingsOn on every pass; its own pending check decides
        // whether it does any work.
        executeBindingsOn(pointsEarnedTotal);
        executeBindingsOn(pointsRedeemed);
    }
}
