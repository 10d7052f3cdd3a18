/*
 * Fills in the banner binding by mapping view ids to slots of a bindings array and passing those
 * views, in slot order, to the parent constructor. The layout has no variables and no observed
 * fields. Its dirty-flag cycle therefore has one step each way: `invalidateAll` sets the single
 * flag and schedules a rebind, and `executeBindings` clears it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentRestaurantDetailOfferBannerBindingImpl extends FragmentRestaurantDetailOfferBannerBinding {

    /**
     * Stays null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, which
        // `mapBindings` gets directly. For example, the offer text id maps to 1, so `bindings[1]`
        // becomes the last constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restaurant_detail_offer_banner_fragment_offer_text, 1);
        sViewsWithIds.put(R.id.restaurant_detail_offer_banner_fragment_extra_offer_text, 2);
        sViewsWithIds.put(R.id.restaurant_detail_offer_banner_fragment_offer_image, 3);
        sViewsWithIds.put(R.id.restaurant_detail_offer_banner_fragment_chevron_image, 4);
    }

    /**
     * All bits start set until the constructor's `invalidateAll` narrows them to flag 0.
     */
    private long mDirtyFlags = -1L;
    public FragmentRestaurantDetailOfferBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: the root plus the four views listed in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantDetailOfferBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root layout's tag before `setRootTag` stores this binding on the root view.
        this.restaurantDetailOfferBannerFragmentOfferLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x1L` is flag 0 in the mapping at the end of the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. `executeBindings` resets the bits to
            // zero.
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
        // No observed fields exist, so no case can match and the method reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the only work is clearing the flags. Afterward
            // `hasPendingBindings` returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
