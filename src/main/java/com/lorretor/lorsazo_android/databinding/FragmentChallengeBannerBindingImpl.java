/*
 * Wires the challenge banner layout's eleven views into the typed fields of its abstract base. A
 * static table maps each view id to a slot in the array that mapBindings fills, and the root
 * occupies slot 0. The constructor casts each slot and passes it to the base in its declared
 * order. The layout has no variables, so the single dirty bit only records that a first binding
 * pass is due, and executeBindings just clears it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentChallengeBannerBindingImpl extends FragmentChallengeBannerBinding {

    /**
     * Stays null because the layout includes no other layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot index. The slot numbers are what the constructor's bindings[n]
     * casts rely on, so renumbering one entry means changing the matching cast.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the MotionLayout, which reaches the base as bindings[1]. Slots 1 to 10 are
        // all taken by these ids, and slot 0 is the root.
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

    public FragmentChallengeBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 11 as the array size, which covers slots 0 through 10. It must stay one more than
        // the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChallengeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing is observed here, which is why
        // onFieldChange has no cases.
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
        // Clears the tag on this view before setRootTag stores the binding on the root view.
        this.challengeBannerFragmentUnderView.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, listed as null in the flag mapping below. It stands for a
                // full refresh.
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
        boolean variableSet = true;
        return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
