/*
 * Maps the favourite tile's twenty views and, on each rebind, copies every display value from the
 * current RestaurantViewItem into them through static adapters, so no binding component is
 * consulted. setViewItem or invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock, reads all item getters into locals in one block,
 * and writes them to the views in a second block guarded by the same mask. The item itself is not
 * observed, so edits inside an item already set reach the views only after the item is set again
 * or the binding is invalidated.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic;
import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewFavouriteTileBindingImpl extends ViewFavouriteTileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Guidelines and barriers carry ids but no expressions, so they are located by id into
        // slots 16 to 19 rather than by binding tag.
        sViewsWithIds.put(R.id.startGuideline, 16);
        sViewsWithIds.put(R.id.endGuideline, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.bottomTextSection, 19);
    }
    /**
     * The image in slot 15 has no public field in the parent type; it is kept here only so it can
     * receive the tint value.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;

    @Override
    public void executeBindings() {
        // Copying and clearing inside the lock keeps a setViewItem that runs during this pass from
        // being lost, because its bit survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, 0 or false; when viewItem is null these defaults are what the
        // views receive, so clearing the item blanks the text and passes false to every visibility
        // adapter.
        int androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemRfoImageTint = 0;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewItemLogoUrl = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewItemNewBadgeVisibility = false;
        int androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemRfoBackgroundTint = 0;
        RestaurantViewItem viewItem = mViewItem;
        int androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemNameTextColor = 0;
        android.text.Spannable androidXDatabindingViewDataBindingSafeUnboxViewItemNameText = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewItemNewBadgeColor = 0;
        int androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemTimeEstimateColor = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewItemFavouriteVisibility = false;
        android.text.Spannable androidXDatabindingViewDataBindingSafeUnboxViewItemRfoMessage = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewItemRfoMessageVisibility = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewItemFreeDeliveryInfoVisibility = false;
        int androidXDatabindingViewDataBindingSafeUnboxViewItemLogoOverlayColor = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewItemHasDeliveryPass = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewItemRatingVisibility = false;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewItemRatingText = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewItemRfoCountText = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewItemRfoCountTextVisibility = false;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewItemHeroRestaurant = null;

        // 0x3 covers both the item bit and the full-rebind bit. Example: setViewItem leaves flags
        // at 0x1, and 0x1 & 0x3 is nonzero, so every getter is read and every view written; there
        // is no per-property partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // Getters are called only on a non-null item; otherwise the defaults above stand.
                if (viewItem != null) {
                    // read viewItem.getRfoImageTint()
                    androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemRfoImageTint = viewItem.getRfoImageTint();
                    // read viewItem.getNewBadgeVisibility()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemNewBadgeVisibility = viewItem.getNewBadgeVisibility();
                    // read viewItem.getLogoUrl()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemLogoUrl = viewItem.getLogoUrl();
                    // read viewItem.getRfoBackgroundTint()
                    androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemRfoBackgroundTint = viewItem.getRfoBackgroundTint();
                    // read viewItem.getNameTextColor()
                    androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemNameTextColor = viewItem.getNameTextColor();
                    // read viewItem.getTimeEstimateColor()
                    androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemTimeEstimateColor = viewItem.getTimeEstimateColor();
                    // read viewItem.getNameText()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemNameText = viewItem.getNameText();
                    // read viewItem.getNewBadgeColor()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemNewBadgeColor = viewItem.getNewBadgeColor();
                    // read viewItem.getFavouriteVisibility()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemFavouriteVisibility = viewItem.getFavouriteVisibility();
                    // read viewItem.getRfoMessageVisibility()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemRfoMessageVisibility = viewItem.getRfoMessageVisibility();
                    // read viewItem.getFreeDeliveryInfoVisibility()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemFreeDeliveryInfoVisibility = viewItem.getFreeDeliveryInfoVisibility();
                    // read viewItem.getRfoMessage()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemRfoMessage = viewItem.getRfoMessage();
                    // read viewItem.getRatingVisibility()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemRatingVisibility = viewItem.getRatingVisibility();
                    // read viewItem.getHeroRestaurant()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemHeroRestaurant = viewItem.getHeroRestaurant();
                    // read viewItem.getRfoCountTextVisibility()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemRfoCountTextVisibility = viewItem.getRfoCountTextVisibility();
                    // read viewItem.getRatingText()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemRatingText = viewItem.getRatingText();
                    // read viewItem.getRfoCountText()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemRfoCountText = viewItem.getRfoCountText();
                    // read viewItem.getLogoOverlayColor()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemLogoOverlayColor = viewItem.getLogoOverlayColor();
                    // read viewItem.hasDeliveryPass()
                    androidXDatabindingViewDataBindingSafeUnboxViewItemHasDeliveryPass = viewItem.hasDeliveryPass();
                }
        }
        // All values are read before any view is touched, and the same mask guards both blocks, so
        // a pass either updates every view or none.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.favouriteTileRfoCount, androidXDatabindingViewDataBindingSafeUnboxViewItemRfoCountText);
            // The same background tint goes to both the count text and the message text.
            ViewBindingAdapterStatic.setBackgroundTint(this.favouriteTileRfoCount, androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemRfoBackgroundTint);
            ViewBindingAdapterStatic.setVisibility(this.favouriteTileRfoCount, androidXDatabindingViewDataBindingSafeUnboxViewItemRfoCountTextVisibility, false);
            TextViewBindingAdapter.setText(this.favouriteTileRfoMessage, androidXDatabindingViewDataBindingSafeUnboxViewItemRfoMessage);
            ViewBindingAdapterStatic.setBackgroundTint(this.favouriteTileRfoMessage, androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemRfoBackgroundTint);
            ViewBindingAdapterStatic.setVisibility(this.freeDeliveryInfo, androidXDatabindingViewDataBindingSafeUnboxViewItemFreeDeliveryInfoVisibility, false);
            // The hero image and the logo are both rounded with the logo overlay colour value;
            // only their image sources differ.
            ImageViewBindingAdapterStatic.setImageSrc(this.heroRestaurant, androidXDatabindingViewDataBindingSafeUnboxViewItemHeroRestaurant);
            ImageViewBindingAdapterStatic.setRoundWithOverlayColor(this.heroRestaurant, androidXDatabindingViewDataBindingSafeUnboxViewItemLogoOverlayColor);
            ViewBindingAdapterStatic.setVisibility(this.icFav, androidXDatabindingViewDataBindingSafeUnboxViewItemFavouriteVisibility, false);
            // The saving-pass image follows hasDeliveryPass rather than a dedicated visibility
            // getter.
            ViewBindingAdapterStatic.setVisibility(this.imageSavingPass, androidXDatabindingViewDataBindingSafeUnboxViewItemHasDeliveryPass, false);
            ViewBindingAdapterStatic.setTextColor(this.itemFavouriteNewText, androidXDatabindingViewDataBindingSafeUnboxViewItemNewBadgeColor);
            ViewBindingAdapterStatic.setVisibility(this.itemFavouriteNewText, androidXDatabindingViewDataBindingSafeUnboxViewItemNewBadgeVisibility, false);
            // The score divider uses the free-delivery visibility value, so it appears or hides
            // together with freeDeliveryInfo.
            ViewBindingAdapterStatic.setVisibility(this.itemFavouriteScoreDivider, androidXDatabindingViewDataBindingSafeUnboxViewItemFreeDeliveryInfoVisibility, false);
            // Rating visibility drives both the score icon and the score text.
            ViewBindingAdapterStatic.setVisibility(this.itemFavouriteScoreIcon, androidXDatabindingViewDataBindingSafeUnboxViewItemRatingVisibility, false);
            TextViewBindingAdapter.setText(this.itemFavouriteScoreText, androidXDatabindingViewDataBindingSafeUnboxViewItemRatingText);
            ViewBindingAdapterStatic.setVisibility(this.itemFavouriteScoreText, androidXDatabindingViewDataBindingSafeUnboxViewItemRatingVisibility, false);
            ImageViewBindingAdapterStatic.setImageSrc(this.logoDraweeView, androidXDatabindingViewDataBindingSafeUnboxViewItemLogoUrl);
            ImageViewBindingAdapterStatic.setRoundWithOverlayColor(this.logoDraweeView, androidXDatabindingViewDataBindingSafeUnboxViewItemLogoOverlayColor);
            // The slot-15 image takes its tint from the item's image tint getter.
            ViewBindingAdapterStatic.setTint(this.mboundView15, androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemRfoImageTint);
            TextViewBindingAdapter.setText(this.nameTextView, androidXDatabindingViewDataBindingSafeUnboxViewItemNameText);
            ViewBindingAdapterStatic.setTextColor(this.nameTextView, androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemNameTextColor);
            ViewBindingAdapterStatic.setVisibility(this.rfoCardview, androidXDatabindingViewDataBindingSafeUnboxViewItemRfoMessageVisibility, false);
            ViewBindingAdapterStatic.setTextColor(this.timeEstimatesAndDeliveryFee, androidXDatabindingViewDataBindingSafeUnboxSafeBoxBoxViewItemTimeEstimateColor);
        }
    }
    // bit 0x1 marks viewItem; 0x2 forces a full rebind
    private  long mDirtyFlags = -1L;

    public ViewFavouriteTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indexes 0 to 19: tagged views 0 to 15 plus the four id-only layout
        // helpers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewFavouriteTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are tracked, which matches onFieldChange
        // returning false; cardView at index 0 is the layout root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tag on each tagged view once it is mapped; the id-only helpers in
        // slots 16 to 19 are not in this list.
        this.cardView.setTag(null);
        this.favouriteTileRfoCount.setTag(null);
        this.favouriteTileRfoMessage.setTag(null);
        this.freeDeliveryInfo.setTag(null);
        this.heroRestaurant.setTag(null);
        this.icFav.setTag(null);
        this.imageSavingPass.setTag(null);
        this.itemFavouriteNewText.setTag(null);
        this.itemFavouriteScoreDivider.setTag(null);
        this.itemFavouriteScoreIcon.setTag(null);
        this.itemFavouriteScoreText.setTag(null);
        this.logoDraweeView.setTag(null);
        // Assigned here because the parent constructor does not take this view; it must be set
        // before its tag is cleared on the next line.
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.nameTextView.setTag(null);
        this.rfoCardview.setTag(null);
        this.timeEstimatesAndDeliveryFee.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings writes every view, even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // 32 is the id setViewItem reports through notifyPropertyChanged; any other id returns
            // false without touching state, and a value that is not a RestaurantViewItem fails on
            // the cast.
            if (32 == variableId) {
                setViewItem((RestaurantViewItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewItem(@Nullable RestaurantViewItem ViewItem) {
        // The field is written before the bit is set under the lock, so the pass that sees 0x1
        // also reads the new item.
        this.mViewItem = ViewItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told the item changed before the rebind is requested.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to here.
        return false;
    }
}
