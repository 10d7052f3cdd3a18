/*
 * Gives typed access to a view_order_details_restaurant_row layout. It holds the status, order
 * text, pickup address and restaurant title texts, a MaterialButton for reordering and a
 * MaterialProgressLayout, each set once in the constructor. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those create the binding through
 * ViewDataBinding with this layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewOrderDetailsRestaurantRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView orderDetailsOrderStatus;

    @NonNull
    public final android.widget.TextView orderDetailsOrderText;

    @NonNull
    public final android.widget.TextView orderDetailsPickupAddress;

    /**
     * Typed as a MaterialButton, so Material button properties can be set without a cast.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton orderDetailsReorderButton;

    @NonNull
    public final ca.lorsazo.customer.uikit.components.MaterialProgressLayout orderDetailsReorderProgress;

    @NonNull
    public final android.widget.TextView orderDetailsRestaurantTitle;

    /**
     * Only subclasses build this; the six views arrive already found, in this parameter order.
     */
    protected ViewOrderDetailsRestaurantRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView orderDetailsOrderStatus, android.widget.TextView orderDetailsOrderText, android.widget.TextView orderDetailsPickupAddress, com.google.android.material.button.MaterialButton orderDetailsReorderButton, ca.lorsazo.customer.uikit.components.MaterialProgressLayout orderDetailsReorderProgress, android.widget.TextView orderDetailsRestaurantTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderDetailsOrderStatus = orderDetailsOrderStatus;
        this.orderDetailsOrderText = orderDetailsOrderText;
        this.orderDetailsPickupAddress = orderDetailsPickupAddress;
        this.orderDetailsReorderButton = orderDetailsReorderButton;
        this.orderDetailsReorderProgress = orderDetailsReorderProgress;
        this.orderDetailsRestaurantTitle = orderDetailsRestaurantTitle;
    }

    @NonNull
    public static ViewOrderDetailsRestaurantRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOrderDetailsRestaurantRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root only for layout parameters.
        return ViewDataBinding.<ViewOrderDetailsRestaurantRowBinding>inflateInternal(inflater, R.layout.view_order_details_restaurant_row, root, attachToRoot, component);
    }

    @NonNull
    public static ViewOrderDetailsRestaurantRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOrderDetailsRestaurantRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the row comes back detached and without parent layout parameters.
        return ViewDataBinding.<ViewOrderDetailsRestaurantRowBinding>inflateInternal(inflater, R.layout.view_order_details_restaurant_row, null, false, component);
    }

    @NonNull
    public static ViewOrderDetailsRestaurantRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOrderDetailsRestaurantRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a view_order_details_restaurant_row layout; the
        // returned binding is typed to that layout.
        return (ViewOrderDetailsRestaurantRowBinding) bind(component, view, R.layout.view_order_details_restaurant_row);
    }
}
