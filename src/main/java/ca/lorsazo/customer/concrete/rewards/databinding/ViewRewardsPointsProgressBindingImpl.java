/*
 * Builds ViewRewardsPointsProgressBinding from an inflated points progress view and tracks one
 * dirty flag. mapBindings fills a fifteen-slot array: slot 0 holds the top-level ConstraintLayout,
 * kept privately in mboundView0, and sViewsWithIds places the fourteen identified views at slots 1
 * to 14. The private constructor casts each slot to its widget type and passes them in the base
 * class's parameter order. No variables are declared, so rebinding only clears the flag.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.concrete.rewards.R;

public class ViewRewardsPointsProgressBindingImpl extends ViewRewardsPointsProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers run 1 to 14 with no gaps and no repeats. Adding a view needs a new slot, a
        // matching cast in the private constructor, and a larger count in the call to mapBindings.
        sViewsWithIds.put(R.id.rewards_points_view_progress_bar, 1);
        sViewsWithIds.put(R.id.rewards_points_view_title_text, 2);
        sViewsWithIds.put(R.id.rewards_points_view_first_redeemable_value_text, 3);
        sViewsWithIds.put(R.id.rewards_points_view_second_redeemable_value_text, 4);
        sViewsWithIds.put(R.id.rewards_points_view_third_redeemable_value_text, 5);
        sViewsWithIds.put(R.id.rewards_points_view_max_redeemable_value_text, 6);
        sViewsWithIds.put(R.id.rewards_points_view_subtitle_text, 7);
        sViewsWithIds.put(R.id.rewards_points_view_redeem_option_marker1, 8);
        sViewsWithIds.put(R.id.rewards_points_view_redeem_option_marker2, 9);
        sViewsWithIds.put(R.id.rewards_points_view_redeem_option_marker3, 10);
        sViewsWithIds.put(R.id.rewards_points_view_redeemable_value_title_text, 11);
        sViewsWithIds.put(R.id.rewards_points_view_redeemable_value_text, 12);
        sViewsWithIds.put(R.id.rewards_points_view_details_button, 13);
        sViewsWithIds.put(R.id.rewards_points_view_history_button, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRewardsPointsProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the largest slot index, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewRewardsPointsProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, rewards_points_view_details_button is put at slot 13, so bindings[13] is
        // cast to MaterialButton and given as the first argument, rewardsPointsViewDetailsButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the top-level layout carried for lookup before setRootTag attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a pending rebind; requestRebind schedules executeBindings, which
                // resets the flag to 0 without touching any view.
                mDirtyFlags = 0x1L;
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
            // Returns true for every variableId, although nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
