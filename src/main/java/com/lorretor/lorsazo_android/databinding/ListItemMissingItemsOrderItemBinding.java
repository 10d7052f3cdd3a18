/*
 * Holds the four text views of one item row in a missing-items order, showing amount, name,
 * options and special instructions. It also holds the MissingItemsOrderItemViewStub those views
 * show. setItem is left to the subclass, which stores the stub in mItem and triggers a rebind,
 * while getItem returns that field. All static inflate and bind overloads route to ViewDataBinding
 * with the same row layout. The shorter overloads pass DataBindingUtil's default component so the
 * concrete class can reach its text adapters.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderItemViewStub;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemMissingItemsOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView miodItemAmount;
    @NonNull
    public final AppCompatTextView miodItemName;
    @NonNull
    public final AppCompatTextView miodItemOptions;
    @NonNull
    public final AppCompatTextView miodSpecialInstructions;

    /**
     * The subclass hands over views in the order amount, name, options, instructions. Swapping two
     * of them would bind text to the wrong widget.
     */
    public ListItemMissingItemsOrderItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView miodItemAmount, AppCompatTextView miodItemName,
            AppCompatTextView miodItemOptions, AppCompatTextView miodSpecialInstructions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.miodItemAmount = miodItemAmount;
        this.miodItemName = miodItemName;
        this.miodItemOptions = miodItemOptions;
        this.miodSpecialInstructions = miodSpecialInstructions;
    }

    /**
     * Null is accepted. The concrete class then binds null text and zero colours, and passes false
     * to both visibility calls.
     */
    public abstract void setItem(@Nullable MissingItemsOrderItemViewStub item);

    @Nullable
    public MissingItemsOrderItemViewStub getItem() {
        return mItem;
    }

    /**
     * Set only through setItem and read by the subclass when binding.
     */
    @Nullable
    protected MissingItemsOrderItemViewStub mItem;

    @NonNull
    public static ListItemMissingItemsOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsOrderItemBinding>inflateInternal(inflater, R.layout.list_item_missing_items_order_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMissingItemsOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view, because no parent is given and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsOrderItemBinding>inflateInternal(inflater, R.layout.list_item_missing_items_order_item, null, false, component);
    }

    @NonNull
    public static ListItemMissingItemsOrderItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from the item layout, pulling adapters from the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsOrderItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view came from the item layout, which the runtime maps to a
        // subclass of this type.
        return (ListItemMissingItemsOrderItemBinding) bind(component, view, R.layout.list_item_missing_items_order_item);
    }
}
