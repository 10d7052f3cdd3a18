/*
 * Concrete binding for the favourites onboarding modal. One tree walk collects the root and the
 * five views found by id into a six-slot array, and the constructor reorders them into the
 * parent's field order. No variables or observable fields are bound, so the dirty flags only carry
 * the invalidate-all bit, and executeBindings merely clears it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentFavouritesOnboardingModalBindingImpl extends FragmentFavouritesOnboardingModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.favourites_on_boarding_fragment_marker, 1);
        sViewsWithIds.put(R.id.favourites_on_boarding_fragment_fav_illustration, 2);
        sViewsWithIds.put(R.id.favourites_on_boarding_fragment_title, 3);
        sViewsWithIds.put(R.id.favourites_on_boarding_fragment_subtitle, 4);
        // Slots run from 1 to 5 in the order these puts appear. With the root in slot 0, that is
        // why mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.favourites_on_boarding_fragment_button, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFavouritesOnboardingModalBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavouritesOnboardingModalBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts choose slots by id, not by position: the button in slot 5 goes first and the
        // title in slot 3 goes last, matching the parent constructor's parameter order. Swapping
        // the title and subtitle indexes would compile and silently wire the wrong text views.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one flag set, so hasPendingBindings reports true until the scheduled pass clears
        // it.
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
