/*
 * Typed handle on list_item_missing_items_total, which exposes misrRefundRequestTotalTitle and
 * misrRefundRequestTotalValue and has no variables. Instances are made either by inflating the
 * layout through inflate or by wrapping an inflated view through bind. Every overload ends in
 * ViewDataBinding with R.layout.list_item_missing_items_total, and the non-deprecated ones supply
 * DataBindingUtil.getDefaultComponent(). The subclass fills both fields through the protected
 * constructor, and they stay final after that.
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

public abstract class ListItemMissingItemsTotalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView misrRefundRequestTotalTitle;

    @NonNull
    public final android.widget.TextView misrRefundRequestTotalValue;

    /**
     * The order is title then value; the subclass passes bindings slots 1 and 2 in that order.
     */
    protected ListItemMissingItemsTotalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView misrRefundRequestTotalTitle, android.widget.TextView misrRefundRequestTotalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.misrRefundRequestTotalTitle = misrRefundRequestTotalTitle;
        this.misrRefundRequestTotalValue = misrRefundRequestTotalValue;
    }

    @NonNull
    public static ListItemMissingItemsTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This deprecated form takes an explicit component, and the non-deprecated three-argument
        // overload calls it.
        return ViewDataBinding.<ListItemMissingItemsTotalBinding>inflateInternal(inflater, R.layout.list_item_missing_items_total, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMissingItemsTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent.
        return ViewDataBinding.<ListItemMissingItemsTotalBinding>inflateInternal(inflater, R.layout.list_item_missing_items_total, null, false, component);
    }

    @NonNull
    public static ListItemMissingItemsTotalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsTotalBinding bind(@NonNull View view, @Nullable Object component) {
        // Both bind overloads end here, handing the component and this layout id to
        // ViewDataBinding.bind and casting the result.
        return (ListItemMissingItemsTotalBinding) bind(component, view, R.layout.list_item_missing_items_total);
    }
}
