/*
 * Copies a RestaurantViewItem's values into the restaurant tile's views, using two dirty bits to
 * decide whether a pass is needed. setVi sets bit 0x1, and invalidateAll sets bit 0x2. Either call
 * asks the framework for a rebind, which later runs executeBindings. That method takes and clears
 * the flags under the object's lock, reads every getter from the model when either bit is set, and
 * then pushes the values through binding adapters. mDirtyFlags is the only mutable state, and it
 * is guarded by synchronizing on this binding.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem;

import com.lorretor.lorsazo_android.R;

public class ViewSerpRealImageRestaurantItemBindingImpl extends ViewSerpRealImageRestaurantItemBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that get no bound values but still
     * need a field. Slots 15 to 22 are used here, while slots 0 to 14 hold the views that receive
     * values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invisibleLocationName, 15);
        sViewsWithIds.put(R.id.dot, 16);
        sViewsWithIds.put(R.id.deliveryFeeTextView, 17);
        sViewsWithIds.put(R.id.item_restaurant_score_divider, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.startGuideline, 20);
        sViewsWithIds.put(R.id.endGuideline, 21);
        sViewsWithIds.put(R.id.favourite_button, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView14;

    /**
     * 23 is the size of the bindings array, slots 0 through 22; mapBindings fills it from the
     * layout before the private constructor casts each slot.
     */
    public ViewSerpRealImageRestaurantItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Separate from the public constructor so the mapped array can be computed once and then
     * passed both to super and to the mboundView14 assignment.
     */
    private ViewSerpRealImageRestaurantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices line up with the superclass parameter order; for example, slot 0 (the root)
        // becomes cardView and slot 19 becomes barrier. Swapping two indices would cast a view to
        // the wrong type or bind data into the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the views that receive values, leaving each tag free for other code
        // once mapBindings has found the views.
        this.cardView.setTag(null);
        this.freeDeliveryInfo.setTag(null);
        this.heroRestaurant.setTag(null);
        this.imageSavingPass.setTag(null);
        this.itemRestaurantNewText.setTag(null);
        this.itemRestaurantScoreIcon.setTag(null);
        this.itemRestaurantScoreText.setTag(null);
        this.logoDraweeView.setTag(null);
        // Slot 14 has no field in the superclass, so it is kept privately here; it only receives
        // the rfoImageTint value.
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.nameTextView.setTag(null);
        this.rfoCardview.setTag(null);
        this.serpTileRfoCount.setTag(null);
        this.serpTileRfoMessage.setTag(null);
        this.sponsoredTextView.setTag(null);
        this.timeEstimates.setTag(null);
        // Ties the root view to this binding, so a later bind call on the same root can find it.
        setRootTag(root);
        // Sets the dirty flags and schedules the first pass, so the views get values even if setVi
        // is never called; with mVi null they get null, 0 or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass rather than running it now, so several changes in a row end in one
        // executeBindings call.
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
        // 30 is the variable id of vi
        if (30 == variableId) {
            setVi((ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before taking the lock, and the binding pass reads mVi when it runs, so two
     * quick calls leave only the later model bound.
     */
    public void setVi(@Nullable RestaurantViewItem Vi) {
        this.mVi = Vi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 30, the same id that setVariable handles, so observers of the vi
        // property are told about the change.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs only when the framework decides a pass is due after requestRebind.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setVi call that arrives during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when mVi is null; for example, setVi(null)
        // sets 0x1, the mask test passes, and every adapter gets null, 0 or false.
        java.lang.String viLogoUrl = null;
        int viRfoImageTint = 0;
        boolean viFreeDeliveryInfoVisibility = false;
        java.lang.String viRfoCountText = null;
        boolean viHasDeliveryPass = false;
        android.text.Spannable viNameText = null;
        int viTimeEstimateColor = 0;
        boolean viRatingVisibility = false;
        int viLogoOverlayColor = 0;
        java.lang.String viHeroRestaurant = null;
        boolean viNewBadgeVisibility = false;
        boolean viIsSponsoredBadgeVisible = false;
        java.lang.String viTimeEstimateText = null;
        int viNewBadgeColor = 0;
        int viNameTextColor = 0;
        boolean viRfoMessageVisibility = false;
        int viRfoBackgroundTint = 0;
        java.lang.String viRatingText = null;
        boolean viRfoCountTextVisibility = false;
        android.text.Spannable viRfoMessage = null;
        // mVi is read once into a local so every getter below uses the same model, even if setVi
        // runs during the pass.
        ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem vi = mVi;

        // 0x3 covers both flag 0 (vi) and flag 1 (invalidateAll), so either setVi or invalidateAll
        // causes a full re-read of the model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vi != null) {
                    // read vi.rfoImageTint
                    viRfoImageTint = vi.getRfoImageTint();
                    // read vi.logoUrl
                    viLogoUrl = vi.getLogoUrl();
                    // read vi.freeDeliveryInfoVisibility
                    viFreeDeliveryInfoVisibility = vi.getFreeDeliveryInfoVisibility();
                    // read vi.rfoCountText
                    viRfoCountText = vi.getRfoCountText();
                    // read vi.hasDeliveryPass
                    viHasDeliveryPass = vi.hasDeliveryPass();
                    // read vi.nameText
                    viNameText = vi.getNameText();
                    // read vi.timeEstimateColor
                    viTimeEstimateColor = vi.getTimeEstimateColor();
                    // read vi.ratingVisibility
                    viRatingVisibility = vi.getRatingVisibility();
                    // read vi.logoOverlayColor
                    viLogoOverlayColor = vi.getLogoOverlayColor();
                    // read vi.heroRestaurant
                    viHeroRestaurant = vi.getHeroRestaurant();
                    // read vi.newBadgeVisibility
                    viNewBadgeVisibility = vi.getNewBadgeVisibility();
                    // read vi.isSponsoredBadgeVisible
                    viIsSponsoredBadgeVisible = vi.isSponsoredBadgeVisible();
                    // read vi.timeEstimateText
                    viTimeEstimateText = vi.getTimeEstimateText();
                    // read vi.newBadgeColor
                    viNewBadgeColor = vi.getNewBadgeColor();
                    // read vi.nameTextColor
                    viNameTextColor = vi.getNameTextColor();
                    // read vi.rfoMessageVisibility
                    viRfoMessageVisibility = vi.getRfoMessageVisibility();
                    // read vi.rfoBackgroundTint
                    viRfoBackgroundTint = vi.getRfoBackgroundTint();
                    // read vi.ratingText
                    viRatingText = vi.getRatingText();
                    // read vi.rfoCountTextVisibility
                    viRfoCountTextVisibility = vi.getRfoCountTextVisibility();
                    // read vi.rfoMessage
                    viRfoMessage = vi.getRfoMessage();
                }
        }
        // Same mask as above, so the views are written whenever the values were just read; there
        // is no per-property dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each setVisibility call passes false as its third argument; how that flag is used is
            // decided inside ViewBindingAdapterStatic.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.freeDeliveryInfo, viFreeDeliveryInfoVisibility, false);
            ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic.setImageSrc(this.heroRestaurant, viHeroRestaurant);
            // Both the hero image here and the logo below take logoOverlayColor for their rounding
            // overlay.
            ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic.setRoundWithOverlayColor(this.heroRestaurant, viLogoOverlayColor);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.imageSavingPass, viHasDeliveryPass, false);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.itemRestaurantNewText, viNewBadgeColor);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.itemRestaurantNewText, viNewBadgeVisibility, false);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.itemRestaurantScoreIcon, viRatingVisibility, false);
            TextViewBindingAdapter.setText(this.itemRestaurantScoreText, viRatingText);
            // ratingVisibility controls both the score icon above and this score text, so they are
            // shown or hidden together.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.itemRestaurantScoreText, viRatingVisibility, false);
            ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic.setImageSrc(this.logoDraweeView, viLogoUrl);
            ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic.setRoundWithOverlayColor(this.logoDraweeView, viLogoOverlayColor);
            // Tints the slot-14 image view with rfoImageTint, separate from the background tint
            // applied to the two text views below.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTint(this.mboundView14, viRfoImageTint);
            TextViewBindingAdapter.setText(this.nameTextView, viNameText);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.nameTextView, viNameTextColor);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.rfoCardview, viRfoMessageVisibility, false);
            TextViewBindingAdapter.setText(this.serpTileRfoCount, viRfoCountText);
            // rfoBackgroundTint goes to both serpTileRfoCount and serpTileRfoMessage, so the two
            // always share one tint.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setBackgroundTint(this.serpTileRfoCount, viRfoBackgroundTint);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.serpTileRfoCount, viRfoCountTextVisibility, false);
            TextViewBindingAdapter.setText(this.serpTileRfoMessage, viRfoMessage);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setBackgroundTint(this.serpTileRfoMessage, viRfoBackgroundTint);
            // sponsoredTextView gets only a visibility value; its text comes from the layout.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.sponsoredTextView, viIsSponsoredBadgeVisible, false);
            TextViewBindingAdapter.setText(this.timeEstimates, viTimeEstimateText);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.timeEstimates, viTimeEstimateColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vi
        flag 1 (0x2L): null
    flag mapping end*/
}
