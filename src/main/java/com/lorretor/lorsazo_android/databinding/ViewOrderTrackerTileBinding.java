/*
 * Holds final references to the cancel button, card, left and right chevrons, message, page
 * indicator and time views of R.layout.view_order_tracker_tile, plus a bindable TilesStub. A
 * subclass implements setItem to store the stub and push it into these views, and getItem returns
 * whatever was last stored. Static inflate and bind methods tie the binding to the layout; without
 * an explicit component they pass null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.tracker.TilesStub;

import com.google.android.material.card.MaterialCardView;
import com.lorretor.lorsazo_android.R;

public abstract class ViewOrderTrackerTileBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelOrder;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView chevronLeft;
    @NonNull
    public final ImageView chevronRight;
    @NonNull
    public final TextView message;
    @NonNull
    public final LinearLayout pageIndicator;
    @NonNull
    public final TextView time;
    /**
     * The current tile model, which stays null until setItem is called.
     */
    @Bindable
    protected TilesStub mItem;

    /**
     * Keeps the views handed in by the subclass. Their order must match the subclass's casts of
     * its bindings slots.
     */
    public ViewOrderTrackerTileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelOrder,
            MaterialCardView cardView, ImageView chevronLeft, ImageView chevronRight, TextView message,
            LinearLayout pageIndicator, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelOrder = cancelOrder;
        this.cardView = cardView;
        this.chevronLeft = chevronLeft;
        this.chevronRight = chevronRight;
        this.message = message;
        this.pageIndicator = pageIndicator;
        this.time = time;
    }

    /**
     * Overrides must assign mItem so that getItem returns the same stub.
     */
    public abstract void setItem(@Nullable TilesStub Item);

    @Nullable
    public TilesStub getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false the caller adds the view, and root only provides layout parameters.
     * When root is null, none are applied.
     */
    @NonNull
    public static ViewOrderTrackerTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Variant with an explicit component; the shortcut overloads above pass null here.
     */
    @NonNull
    @Deprecated
    public static ViewOrderTrackerTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewOrderTrackerTileBinding>inflateInternal(inflater, R.layout.view_order_tracker_tile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewOrderTrackerTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewOrderTrackerTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewOrderTrackerTileBinding>inflateInternal(inflater, R.layout.view_order_tracker_tile, null, false, bindingComponent);
    }
    @NonNull
    public static ViewOrderTrackerTileBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    /**
     * Casts the result of ViewDataBinding.bind for a view inflated from view_order_tracker_tile.
     */
    @NonNull
    @Deprecated
    public static ViewOrderTrackerTileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewOrderTrackerTileBinding)bind(bindingComponent, view, R.layout.view_order_tracker_tile);
    }
}
