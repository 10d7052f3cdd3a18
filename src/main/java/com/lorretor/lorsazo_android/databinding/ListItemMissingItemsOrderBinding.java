/*
 * Holds the four text views of a missing-items order row, plus the MissingItemsOrderViewStub they
 * display. It also offers static ways to inflate the row layout or bind to an existing view.
 * Subclasses implement setOrder, which stores the stub in mOrder, and getOrder reads that field
 * back. Every factory overload ends in ViewDataBinding's inflateInternal or bind with the same
 * layout resource. The shorter overloads fill in DataBindingUtil's default component, so the
 * concrete binding can reach the text adapters it needs.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderViewStub;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemMissingItemsOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView miosCompletionTime;
    @NonNull
    public final TextView miosOrderNumber;
    @NonNull
    public final TextView miosOrderTotal;
    @NonNull
    public final TextView miosRestaurantName;

    /**
     * The subclass passes views in a fixed order: completion time, order number, total, restaurant
     * name. If that order were wrong, each field would point at the wrong widget.
     */
    public ListItemMissingItemsOrderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView miosCompletionTime, TextView miosOrderNumber,
            TextView miosOrderTotal, TextView miosRestaurantName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.miosCompletionTime = miosCompletionTime;
        this.miosOrderNumber = miosOrderNumber;
        this.miosOrderTotal = miosOrderTotal;
        this.miosRestaurantName = miosRestaurantName;
    }

    /**
     * Implementations store the value in mOrder and schedule a rebind. A null order is allowed,
     * and it binds null text and zero colours.
     */
    public abstract void setOrder(@Nullable MissingItemsOrderViewStub order);

    @Nullable
    public MissingItemsOrderViewStub getOrder() {
        return mOrder;
    }

    /**
     * Written only through setOrder. It is protected so the concrete subclass can read it during
     * executeBindings.
     */
    @Nullable
    protected MissingItemsOrderViewStub mOrder;

    @NonNull
    public static ListItemMissingItemsOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsOrderBinding>inflateInternal(inflater, R.layout.list_item_missing_items_order, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMissingItemsOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so this call never attaches the view to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsOrderBinding>inflateInternal(inflater, R.layout.list_item_missing_items_order, null, false, component);
    }

    @NonNull
    public static ListItemMissingItemsOrderBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from the order row layout, using the default
        // component for adapter lookups.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsOrderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the runtime maps this layout to a subclass of this type, as the
        // concrete binding does.
        return (ListItemMissingItemsOrderBinding) bind(component, view, R.layout.list_item_missing_items_order);
    }
}
