/*
 * Connects the inflated challenge banner to its fields with no data to bind: no includes, no
 * variables and no observed fields. The dirty flag has one bit, meaning a full rebind.
 * invalidateAll sets it and executeBindings clears it without writing anything to the views.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.lorsazo.customer.concrete.rewards.R;

public class FragmentChallengeBannerBindingImpl extends FragmentChallengeBannerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 go to the id-bearing views and slot 0 is the root, so mapBindings needs 11
        // slots in all. Each constructor cast below must use these numbers.
        sViewsWithIds.put(R.id.challenge_banner_fragment_motion_layout, 1);
        sViewsWithIds.put(R.id.challenge_banner_fragment_background, 2);
        sViewsWithIds.put(R.id.challenge_banner_fragment_header, 3);
        sViewsWithIds.put(R.id.challenge_banner_fragment_close_button, 4);
        sViewsWithIds.put(R.id.challenge_banner_fragment_challenge_icon_background, 5);
        sViewsWithIds.put(R.id.challenge_banner_fragment_challenge_icon, 6);
        sViewsWithIds.put(R.id.challenge_banner_fragment_title, 7);
        sViewsWithIds.put(R.id.challenge_banner_fragment_content, 8);
        sViewsWithIds.put(R.id.challenge_banner_fragment_subtext, 9);
        sViewsWithIds.put(R.id.challenge_banner_fragment_learn_more_button, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentChallengeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentChallengeBannerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 local fields, as nothing here is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Slot 0 is the root CoordinatorLayout. Its tag is cleared before setRootTag tags root
        // with this binding.
        this.challengeBannerFragmentUnderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and always returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report is rejected.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view property depends on it.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
