/*
 * Exposes the footer row of a missing-items order item list: a report-whole-order label with its
 * icon, plus a MissingItemsOrderDetailsViewModel reference. The concrete subclass implements setVm
 * and stores the view model in mVm, which getVm returns. All inflate and bind overloads reach
 * ViewDataBinding with the footer layout resource. The shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemMissingItemsOrderItemFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView reportWholeOrder;
    @NonNull
    public final ImageView reportWholeOrderIcon;

    /**
     * The subclass passes the label first, then the icon. Both fields are final and set once here.
     */
    public ListItemMissingItemsOrderItemFooterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView reportWholeOrder, ImageView reportWholeOrderIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportWholeOrder = reportWholeOrder;
        this.reportWholeOrderIcon = reportWholeOrderIcon;
    }

    /**
     * The annotation permits null. Implementations keep the value in mVm so that getVm can return
     * it.
     */
    public abstract void setVm(@Nullable MissingItemsOrderDetailsViewModel vm);

    @Nullable
    public MissingItemsOrderDetailsViewModel getVm() {
        return mVm;
    }

    /**
     * Protected so the concrete binding can read the view model when it binds.
     */
    @Nullable
    protected MissingItemsOrderDetailsViewModel mVm;

    @NonNull
    public static ListItemMissingItemsOrderItemFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsOrderItemFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsOrderItemFooterBinding>inflateInternal(inflater, R.layout.list_item_missing_items_order_item_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMissingItemsOrderItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsOrderItemFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsOrderItemFooterBinding>inflateInternal(inflater, R.layout.list_item_missing_items_order_item_footer, null, false, component);
    }

    @NonNull
    public static ListItemMissingItemsOrderItemFooterBinding bind(@NonNull View view) {
        // Binds an existing footer view, using the default component for adapter lookups.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsOrderItemFooterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from the footer layout, so the runtime returns a
        // subclass of this type.
        return (ListItemMissingItemsOrderItemFooterBinding) bind(component, view, R.layout.list_item_missing_items_order_item_footer);
    }
}
