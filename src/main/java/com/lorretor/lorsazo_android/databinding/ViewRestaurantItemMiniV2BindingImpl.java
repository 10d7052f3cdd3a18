/*
 * Binds one RestaurantViewItem, held as vi, onto the views of a compact restaurant row. setVi and
 * invalidateAll set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, reads every value from vi and pushes them onto the views
 * through static binding adapters. The constructor maps the inflated tree into a 21-slot array and
 * hands most views to the base class. It keeps two views that have no public field, then
 * invalidates so the first pass writes every view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic;
import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.ui.extensions.ContextExtKtKt;

import com.lorretor.lorsazo_android.R;

public class ViewRestaurantItemMiniV2BindingImpl extends ViewRestaurantItemMiniV2Binding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 20 of the bindings array, for views found by id alone. Slots 0
     * to 10 hold the root and the views that executeBindings writes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.restaurantContainer, 11);
        sViewsWithIds.put(R.id.badge_box, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.flexboxLayout, 14);
        sViewsWithIds.put(R.id.extraInfoTextView, 15);
        sViewsWithIds.put(R.id.guidelineLeft, 16);
        sViewsWithIds.put(R.id.guidelineRight, 17);
        sViewsWithIds.put(R.id.guidelineTop, 18);
        sViewsWithIds.put(R.id.guidelineBottom, 19);
        sViewsWithIds.put(R.id.space, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Slot 3 has no public field and is only tinted, with rfoImageTint.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * mapBindings walks the root and fills an Object array of 21 slots, indexes 0 to 20, which the
     * private constructor then casts view by view.
     */
    public ViewRestaurantItemMiniV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing observable is tracked, which matches
     * onFieldChange always returning false. Slot 0, the root FrameLayout, becomes
     * itemSearchRestaurantContainer.
     */
    private ViewRestaurantItemMiniV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Space) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Each view taken from the bindings array has its tag reset to null once it has been
        // looked up.
        this.itemSearchRestaurantContainer.setTag(null);
        this.logoDraweeView.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameTextView.setTag(null);
        this.newTextView.setTag(null);
        this.ratingCardView.setTag(null);
        this.ratingTextView.setTag(null);
        this.sponsoredTextView.setTag(null);
        this.timeEstimates.setTag(null);
        this.timeEstimatesSeparator.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests writes to
        // all of them.
        invalidateAll();
    }

    /**
     * Overwrites mDirtyFlags with 0x2 rather than OR-ing into it, so a pending 0x1 from setVi is
     * dropped. That does no harm because executeBindings treats both bits alike through mask 0x3:
     * after setVi the flags are 0x1, invalidateAll makes them 0x2, and 0x2 & 0x3 = 2 still
     * triggers a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones start value and the 0x2 left by the
     * constructor until the first pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 47 is accepted. Its value is cast to RestaurantViewItem, so a non-null object of
     * another type throws ClassCastException, while null is passed on to setVi. Any other id
     * leaves the binding untouched and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setVi((ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the pass this schedules reads the new
     * item. A null item is allowed, and the next pass then writes the defaults from
     * executeBindings onto every view.
     */
    public void setVi(@Nullable ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem Vi) {
        this.mVi = Vi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Nothing inside the item is observed. Changes to a RestaurantViewItem after setVi reach the
     * views only after another setVi or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step. A setVi that arrives during the pass sets a
     * fresh bit for another pass and is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vi is null: alpha 0.0f, null texts, false
        // visibilities and 0 for every colour and resource value.
        float viAlpha = 0.0f;
        java.lang.String viLogoUrl = null;
        java.lang.String viTimeEstimateText = null;
        boolean viRatingVisibility = false;
        boolean viNewBadgeVisibility = false;
        java.lang.String viRatingText = null;
        android.text.Spannable viNameText = null;
        int viRfoImageTint = 0;
        boolean viIsSponsoredBadgeVisible = false;
        int viTimeEstimateColor = 0;
        int viNewBadgeColor = 0;
        int viRfoBackground = 0;
        int viNewBadgeBackground = 0;
        boolean viRfoMessageVisibility = false;
        int viRatingColor = 0;
        int viRatingColorCardViewRatingColor = 0;
        ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem vi = mVi;

        // Mask 0x3 covers bit 0 (vi) and bit 1 (invalidateAll). Either bit makes the pass read
        // every property, because there is no bit for each property.
        if ((dirtyFlags & 0x3L) != 0) {



                // When vi is null, all reads are skipped, but getColorFromAttr below still runs,
                // with ratingColor 0.
                if (vi != null) {
                    // read vi.alpha
                    viAlpha = vi.getAlpha();
                    // read vi.rfoImageTint
                    viRfoImageTint = vi.getRfoImageTint();
                    // read vi.newBadgeVisibility
                    viNewBadgeVisibility = vi.getNewBadgeVisibility();
                    // read vi.isSponsoredBadgeVisible()
                    viIsSponsoredBadgeVisible = vi.isSponsoredBadgeVisible();
                    // read vi.logoUrl
                    viLogoUrl = vi.getLogoUrl();
                    // read vi.newBadgeBackground
                    viNewBadgeBackground = vi.getNewBadgeBackground();
                    // read vi.timeEstimateText
                    viTimeEstimateText = vi.getTimeEstimateText();
                    // read vi.newBadgeColor
                    viNewBadgeColor = vi.getNewBadgeColor();
                    // read vi.rfoBackground
                    viRfoBackground = vi.getRfoBackground();
                    // read vi.rfoMessageVisibility
                    viRfoMessageVisibility = vi.getRfoMessageVisibility();
                    // read vi.ratingText
                    viRatingText = vi.getRatingText();
                    // read vi.ratingColor
                    viRatingColor = vi.getRatingColor();
                    // read vi.nameText
                    viNameText = vi.getNameText();
                    // read vi.ratingVisibility
                    viRatingVisibility = vi.getRatingVisibility();
                    // read vi.timeEstimateColor
                    viTimeEstimateColor = vi.getTimeEstimateColor();
                }
            // read ContextExtKtKt.getColorFromAttr(context, vi.ratingColor)
            viRatingColorCardViewRatingColor = ContextExtKtKt.getColorFromAttr(getRoot().getContext(), viRatingColor);
        }
        // Applies the values read above. ratingColor is the only one passed through
        // getColorFromAttr, using the root's context, before use. The other colours go to the
        // adapters unchanged, and every setVisibility call passes a constant false as its third
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapterStatic.setImageSrc(this.logoDraweeView, viLogoUrl);
            ViewBindingAdapterStatic.setBackground(this.mboundView2, viRfoBackground);
            ViewBindingAdapterStatic.setVisibility(this.mboundView2, viRfoMessageVisibility, false);
            ViewBindingAdapterStatic.setTint(this.mboundView3, viRfoImageTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viNameText);
            ViewBindingAdapterStatic.setBackground(this.newTextView, viNewBadgeBackground);
            ViewBindingAdapterStatic.setTextColor(this.newTextView, viNewBadgeColor);
            ViewBindingAdapterStatic.setVisibility(this.newTextView, viNewBadgeVisibility, false);
            // The resolved colour, not the raw ratingColor, becomes the card background.
            this.ratingCardView.setCardBackgroundColor(viRatingColorCardViewRatingColor);
            ViewBindingAdapterStatic.setVisibility(this.ratingCardView, viRatingVisibility, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingTextView, viRatingText);
            ViewBindingAdapterStatic.setVisibility(this.sponsoredTextView, viIsSponsoredBadgeVisible, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeEstimates, viTimeEstimateText);
            ViewBindingAdapterStatic.setTextColor(this.timeEstimates, viTimeEstimateColor);
            // The separator takes the same colour as the time estimate text, so the two always
            // match.
            ViewBindingAdapterStatic.setTextColor(this.timeEstimatesSeparator, viTimeEstimateColor);
            // View.setAlpha exists only from API 11. With a null vi, alpha is 0.0f, which makes
            // the logo fully transparent.
            if(getBuildSdkInt() >= 11) {
            this.logoDraweeView.setAlpha(viAlpha);
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vi
        flag 1 (0x2L): null
    flag mapping end*/
}
