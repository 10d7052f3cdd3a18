/*
 * Holds final references to the card, texts, icon, progress bar, cancel button, guidelines and
 * view2 of R.layout.view_order_tracker_detail_tile, plus a bindable DetailTileStub that the
 * subclass turns into view state. Static inflate and bind methods create the binding or attach it
 * to an existing view. The overloads without a component pass null, which is enough because the
 * subclass uses only static adapters. The guidelines and view2 receive no values from the item in
 * the subclass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorretor.lorsazo_android.R;

import common.feature.orderTracker.model.DetailTileStub;

public abstract class ViewOrderTrackerDetailTileBinding extends ViewDataBinding {
    @NonNull
    public final TextView body;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final TextView cancelOrderButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final Guideline guidelineIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView mealsDelivered;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final View view2;
    /**
     * Tile data read by the subclass's executeBindings. While it is null, texts are set to null
     * and the optional views get false visibility.
     */
    @Bindable
    protected DetailTileStub mItem;

    /**
     * Assigns each view passed in by the subclass. The argument order must match the order in
     * which the subclass casts its bindings slots.
     */
    public ViewOrderTrackerDetailTileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView body,
            Guideline bottomGuideline, TextView cancelOrderButton, MaterialCardView cardView,
            Guideline guidelineIcon, ImageView icon, TextView mealsDelivered, ProgressBar progressBar,
            TextView title, Guideline topGuideline, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.bottomGuideline = bottomGuideline;
        this.cancelOrderButton = cancelOrderButton;
        this.cardView = cardView;
        this.guidelineIcon = guidelineIcon;
        this.icon = icon;
        this.mealsDelivered = mealsDelivered;
        this.progressBar = progressBar;
        this.title = title;
        this.topGuideline = topGuideline;
        this.view2 = view2;
    }

    /**
     * Implementations must store the tile in mItem and schedule a rebind, so that getItem and the
     * views reflect it.
     */
    public abstract void setItem(@Nullable DetailTileStub Item);

    @Nullable
    public DetailTileStub getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false the caller adds the tile to root, while root still supplies layout
     * parameters.
     */
    @NonNull
    public static ViewOrderTrackerDetailTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ViewOrderTrackerDetailTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewOrderTrackerDetailTileBinding>inflateInternal(inflater, R.layout.view_order_tracker_detail_tile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewOrderTrackerDetailTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewOrderTrackerDetailTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewOrderTrackerDetailTileBinding>inflateInternal(inflater, R.layout.view_order_tracker_detail_tile, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated tile view without a component.
     */
    @NonNull
    public static ViewOrderTrackerDetailTileBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ViewOrderTrackerDetailTileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewOrderTrackerDetailTileBinding)bind(bindingComponent, view, R.layout.view_order_tracker_detail_tile);
    }
}
