/*
 * Declares the view references and factory methods for the favourite restaurant tile layout, and
 * leaves to a subclass how a RestaurantViewItem is pushed into those views. Every inflate and bind
 * overload resolves to R.layout.view_favourite_tile and casts what ViewDataBinding returns.
 * Callers therefore get a typed binding whose public fields point at the inflated views. The
 * overloads without a component pass null, so a DataBindingComponent is involved only when a
 * caller supplies one through the deprecated variants.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem;

/**
 * Each field is final and set once in the constructor; the guidelines and barriers are layout
 * helpers that are held here but receive no values from the item.
 */
public abstract class ViewFavouriteTileBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bottomTextSection;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final TextView favouriteTileRfoCount;
    @NonNull
    public final TextView favouriteTileRfoMessage;
    @NonNull
    public final TextView freeDeliveryInfo;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView heroRestaurant;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icFav;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSavingPass;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemFavouriteNewText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemFavouriteScoreDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView itemFavouriteScoreIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemFavouriteScoreText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView logoDraweeView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final androidx.cardview.widget.CardView rfoCardview;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final TextView timeEstimatesAndDeliveryFee;

    /**
     * Holds the last item given to setViewItem; it is null until one is set, and it is the value
     * getViewItem returns.
     */
    @Nullable
    protected RestaurantViewItem mViewItem;

    /**
     * The caller passes every view already cast to its type; _localFieldCount tells the base class
     * how many observable fields it may watch.
     */
    public ViewFavouriteTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.Barrier bottomTextSection
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.constraintlayout.widget.Guideline endGuideline
        , TextView favouriteTileRfoCount
        , TextView favouriteTileRfoMessage
        , TextView freeDeliveryInfo
        , com.facebook.drawee.view.SimpleDraweeView heroRestaurant
        , androidx.appcompat.widget.AppCompatImageView icFav
        , androidx.appcompat.widget.AppCompatImageView imageSavingPass
        , androidx.appcompat.widget.AppCompatTextView itemFavouriteNewText
        , androidx.appcompat.widget.AppCompatTextView itemFavouriteScoreDivider
        , androidx.appcompat.widget.AppCompatImageView itemFavouriteScoreIcon
        , androidx.appcompat.widget.AppCompatTextView itemFavouriteScoreText
        , com.facebook.drawee.view.SimpleDraweeView logoDraweeView
        , TextView nameTextView
        , androidx.cardview.widget.CardView rfoCardview
        , androidx.constraintlayout.widget.Guideline startGuideline
        , TextView timeEstimatesAndDeliveryFee
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.bottomTextSection = bottomTextSection;
        this.cardView = cardView;
        this.endGuideline = endGuideline;
        this.favouriteTileRfoCount = favouriteTileRfoCount;
        this.favouriteTileRfoMessage = favouriteTileRfoMessage;
        this.freeDeliveryInfo = freeDeliveryInfo;
        this.heroRestaurant = heroRestaurant;
        this.icFav = icFav;
        this.imageSavingPass = imageSavingPass;
        this.itemFavouriteNewText = itemFavouriteNewText;
        this.itemFavouriteScoreDivider = itemFavouriteScoreDivider;
        this.itemFavouriteScoreIcon = itemFavouriteScoreIcon;
        this.itemFavouriteScoreText = itemFavouriteScoreText;
        this.logoDraweeView = logoDraweeView;
        this.nameTextView = nameTextView;
        this.rfoCardview = rfoCardview;
        this.startGuideline = startGuideline;
        this.timeEstimatesAndDeliveryFee = timeEstimatesAndDeliveryFee;
    }

    /**
     * Same as the four-argument form with a null component; root and attachToRoot behave as in
     * LayoutInflater, and root may be null.
     */
    @NonNull
    public static ViewFavouriteTileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ViewFavouriteTileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for it, which is
        // then cast to this type.
        return (ViewFavouriteTileBinding) ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_favourite_tile, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFavouriteTileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached and its layout params are
        // not resolved against a container.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ViewFavouriteTileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewFavouriteTileBinding) ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_favourite_tile, null, false, component);
    }
    @NonNull
    public static ViewFavouriteTileBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static ViewFavouriteTileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFavouriteTileBinding) ViewDataBinding.bind(component, view, com.lorretor.lorsazo_android.R.layout.view_favourite_tile);
    }

    /**
     * Implementations receive the item that drives every bound view on the tile; null is accepted.
     */
    public abstract void setViewItem(@Nullable RestaurantViewItem ViewItem);
    @Nullable
    public RestaurantViewItem getViewItem() {
        return mViewItem;
    }
}
