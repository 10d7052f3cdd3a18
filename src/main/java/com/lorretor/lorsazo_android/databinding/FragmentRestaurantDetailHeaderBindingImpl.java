/*
 * Binds the restaurant detail header layout, which has no variables and one included offer banner
 * layout. The constructor maps 18 slots, registers the banner as a contained binding and starts a
 * full rebind. Invalidation, pending checks, the lifecycle owner and rebinding are all forwarded
 * to the banner, and a change the banner reports sets its dirty bit so this binding runs again and
 * drives the banner's rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentRestaurantDetailHeaderBindingImpl extends FragmentRestaurantDetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, slot 1 the banner included inside it, and slots 2
        // to 17 the sixteen views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_restaurant_detail_offer_banner"},
            new int[] {1},
            new int[] {R.layout.fragment_restaurant_detail_offer_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.restaurant_name, 5);
        sViewsWithIds.put(R.id.restaurant_detail_fragment_score_icon, 6);
        sViewsWithIds.put(R.id.restaurant_detail_fragment_score_text, 7);
        sViewsWithIds.put(R.id.restaurant_detail_fragment_new_text, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.estimated_delivery_time, 10);
        sViewsWithIds.put(R.id.estimated_delivery_fee, 11);
        sViewsWithIds.put(R.id.restaurants_detail_fragment_service_fee, 12);
        sViewsWithIds.put(R.id.more_plus, 13);
        sViewsWithIds.put(R.id.hazard_message, 14);
        sViewsWithIds.put(R.id.restaurant_details_fragment_non_delco_text, 15);
        sViewsWithIds.put(R.id.custom_tax_message, 16);
        sViewsWithIds.put(R.id.custom_tax_message_info, 17);
    }

    /**
     * Bit 0x1 marks a banner change and 0x2 a full rebind; executeBindings clears both without
     * testing them, because its only work is rebinding the banner.
     */
    private long mDirtyFlags = -1L;

    public FragmentRestaurantDetailHeaderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the banner binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (FragmentRestaurantDetailOfferBannerBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers the banner so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.restaurantDetailHeaderFragmentOfferBanner);
        // Clears the tag the layout processing left on the root, once mapBindings has used it to
        // find the view.
        this.searchBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The banner is invalidated too, so a full rebind of the header also refreshes the
        // banner's views.
        restaurantDetailHeaderFragmentOfferBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner keeps this binding pending, since only executeBindings pushes
        // it down.
        if (restaurantDetailHeaderFragmentOfferBanner.hasPendingBindings()) {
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
        // Forwarded so the banner observes with the same lifecycle owner as the header.
        restaurantDetailHeaderFragmentOfferBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRestaurantDetailHeaderFragmentOfferBanner((FragmentRestaurantDetailOfferBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRestaurantDetailHeaderFragmentOfferBanner(FragmentRestaurantDetailOfferBannerBinding RestaurantDetailHeaderFragmentOfferBanner, int fieldId) {
        // Only field id 0 sets the banner bit and requests a rebind; other ids return false and
        // change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The banner's own pending check decides whether it does any work on this pass.
        executeBindingsOn(restaurantDetailHeaderFragmentOfferBanner);
    }
}
