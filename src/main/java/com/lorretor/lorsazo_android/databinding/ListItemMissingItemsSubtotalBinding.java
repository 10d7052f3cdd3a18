/*
 * Typed handle on list_item_missing_items_subtotal, which holds a title TextView and a value
 * TextView and has no variables. Callers get an instance by inflating the layout through an
 * inflate overload or by wrapping an inflated view through bind. Each path passes
 * R.layout.list_item_missing_items_subtotal to ViewDataBinding, and the overloads without a
 * component use the default one from DataBindingUtil. The two views arrive through the protected
 * constructor and stay fixed in final fields.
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

public abstract class ListItemMissingItemsSubtotalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView misrSubtotalTitle;

    @NonNull
    public final android.widget.TextView misrSubtotalValue;

    /**
     * The arguments are title then value, matching slots 1 and 2 of the subclass's bindings array.
     */
    protected ListItemMissingItemsSubtotalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView misrSubtotalTitle, android.widget.TextView misrSubtotalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.misrSubtotalTitle = misrSubtotalTitle;
        this.misrSubtotalValue = misrSubtotalValue;
    }

    @NonNull
    public static ListItemMissingItemsSubtotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument form with
        // DataBindingUtil.getDefaultComponent(); with attachToRoot true, the root is added to root
        // and this binding is still returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsSubtotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsSubtotalBinding>inflateInternal(inflater, R.layout.list_item_missing_items_subtotal, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMissingItemsSubtotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsSubtotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsSubtotalBinding>inflateInternal(inflater, R.layout.list_item_missing_items_subtotal, null, false, component);
    }

    @NonNull
    public static ListItemMissingItemsSubtotalBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component, instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsSubtotalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemMissingItemsSubtotalBinding) bind(component, view, R.layout.list_item_missing_items_subtotal);
    }
}
