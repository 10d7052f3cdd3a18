/*
 * Binds one RestaurantViewItem onto the full restaurant row, whose root is a FrameLayout kept only
 * privately. setVi and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * swaps the flags out under the lock, reads each property of vi and writes it through static
 * adapters. Unlike the compact row, this pass also gives the logo a round overlay colour. It does
 * not touch logo alpha, and the only text coloured with timeEstimateColor is timeEstimates. The
 * constructor resolves 18 view slots and ends with invalidateAll, so the first pass covers every
 * view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic;
import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.ui.extensions.ContextExtKtKt;

import com.lorretor.lorsazo_android.R;

public class ViewRestaurantItemV2BindingImpl extends ViewRestaurantItemV2Binding {

    /**
     * This layout maps no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 17 belong to views located by id alone. Slots 0 to 9 hold the root and the nine
     * views written in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.flexboxLayout, 11);
        sViewsWithIds.put(R.id.extraInfoTextView, 12);
        sViewsWithIds.put(R.id.guidelineLeft, 13);
        sViewsWithIds.put(R.id.guidelineRight, 14);
        sViewsWithIds.put(R.id.guidelineTop, 15);
        sViewsWithIds.put(R.id.guidelineBottom, 16);
        sViewsWithIds.put(R.id.space, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 2, shown or hidden and given a background from the rfo values.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Slot 3, which receives only the rfoImageTint tint.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * The bindings array has 18 entries, indexes 0 to 17, matching the highest slot 17 used for
     * space.
     */
    public ViewRestaurantItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count is 0 because no observable values are watched. The casts must follow the
     * parameter order of the base constructor, where slot 9 goes to sponsoredTextView and slot 8
     * to timeEstimates.
     */
    private ViewRestaurantItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the looked-up views are reset to null once the mapping is done.
        this.logoDraweeView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Called only after every field is assigned, because the requested pass writes all bound
        // views.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x2, which discards a pending 0x1. Any nonzero value under mask
     * 0x3 gives the same full pass, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag bit remains, up to the moment executeBindings clears
     * them.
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
     * Accepts only variable id 47. A non-null value of the wrong class fails the cast with
     * ClassCastException, and an unknown id returns false without any change.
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
     * Stores the item before raising bit 0x1, so the pass requested next sees it.
     * notifyPropertyChanged(47) informs callbacks added to this binding. null is accepted and
     * clears every view to the defaults.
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
     * Returns false because no observable fields are registered. Later edits inside the item need
     * a new setVi or invalidateAll to show.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing mDirtyFlags together under the lock means a setVi racing with this pass
     * re-marks the flags instead of being cleared unseen.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when vi is null: null strings, false visibilities and 0 colours and
        // resources.
        java.lang.String viLogoUrl = null;
        java.lang.String viTimeEstimateText = null;
        int viRfoImageTint = 0;
        boolean viIsSponsoredBadgeVisible = false;
        int viNewBadgeColor = 0;
        android.text.Spannable viNameText = null;
        boolean viRatingVisibility = false;
        int viRfoBackground = 0;
        int viTimeEstimateColor = 0;
        boolean viNewBadgeVisibility = false;
        int viNewBadgeBackground = 0;
        int viLogoOverlayColor = 0;
        java.lang.String viRatingText = null;
        int viRatingColor = 0;
        boolean viRfoMessageVisibility = false;
        int viRatingColorCardViewRatingColor = 0;
        ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem vi = mVi;

        // Bit 0x1 comes from setVi and bit 0x2 from invalidateAll. Either one makes every property
        // be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vi these reads are skipped, yet getColorFromAttr still runs
                // afterwards, on ratingColor 0.
                if (vi != null) {
                    // read vi.logoUrl
                    viLogoUrl = vi.getLogoUrl();
                    // read vi.timeEstimateText
                    viTimeEstimateText = vi.getTimeEstimateText();
                    // read vi.rfoImageTint
                    viRfoImageTint = vi.getRfoImageTint();
                    // read vi.isSponsoredBadgeVisible()
                    viIsSponsoredBadgeVisible = vi.isSponsoredBadgeVisible();
                    // read vi.newBadgeColor
                    viNewBadgeColor = vi.getNewBadgeColor();
                    // read vi.nameText
                    viNameText = vi.getNameText();
                    // read vi.ratingVisibility
                    viRatingVisibility = vi.getRatingVisibility();
                    // read vi.rfoBackground
                    viRfoBackground = vi.getRfoBackground();
                    // read vi.timeEstimateColor
                    viTimeEstimateColor = vi.getTimeEstimateColor();
                    // read vi.newBadgeVisibility
                    viNewBadgeVisibility = vi.getNewBadgeVisibility();
                    // read vi.newBadgeBackground
                    viNewBadgeBackground = vi.getNewBadgeBackground();
                    // read vi.logoOverlayColor
                    viLogoOverlayColor = vi.getLogoOverlayColor();
                    // read vi.ratingText
                    viRatingText = vi.getRatingText();
                    // read vi.ratingColor
                    viRatingColor = vi.getRatingColor();
                    // read vi.rfoMessageVisibility
                    viRfoMessageVisibility = vi.getRfoMessageVisibility();
                }
            // read ContextExtKtKt.getColorFromAttr(context, vi.ratingColor)
            viRatingColorCardViewRatingColor = ContextExtKtKt.getColorFromAttr(getRoot().getContext(), viRatingColor);
        }
        // Writes every view in one block. Only the rating colour is transformed first, through
        // getColorFromAttr on the root's context, and each setVisibility passes a constant false
        // as its third argument.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapterStatic.setImageSrc(this.logoDraweeView, viLogoUrl);
            // The logo gets its image source first and then the overlay colour from vi.
            ImageViewBindingAdapterStatic.setRoundWithOverlayColor(this.logoDraweeView, viLogoOverlayColor);
            ViewBindingAdapterStatic.setBackground(this.mboundView2, viRfoBackground);
            ViewBindingAdapterStatic.setVisibility(this.mboundView2, viRfoMessageVisibility, false);
            ViewBindingAdapterStatic.setTint(this.mboundView3, viRfoImageTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viNameText);
            ViewBindingAdapterStatic.setBackground(this.newTextView, viNewBadgeBackground);
            ViewBindingAdapterStatic.setTextColor(this.newTextView, viNewBadgeColor);
            ViewBindingAdapterStatic.setVisibility(this.newTextView, viNewBadgeVisibility, false);
            // The card background uses the colour resolved from ratingColor, not the raw value.
            this.ratingCardView.setCardBackgroundColor(viRatingColorCardViewRatingColor);
            ViewBindingAdapterStatic.setVisibility(this.ratingCardView, viRatingVisibility, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingTextView, viRatingText);
            ViewBindingAdapterStatic.setVisibility(this.sponsoredTextView, viIsSponsoredBadgeVisible, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeEstimates, viTimeEstimateText);
            ViewBindingAdapterStatic.setTextColor(this.timeEstimates, viTimeEstimateColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vi
        flag 1 (0x2L): null
    flag mapping end*/
}
