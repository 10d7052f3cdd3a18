/*
 * Exposes the single text view of the add-another-item list row and offers static factories that
 * either inflate that row layout or attach to a view already inflated from it. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with the same layout resource.
 * The returned object is whichever concrete subclass the data binding runtime maps to that layout.
 * The shorter overloads pass a null component rather than a default one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ListItemMissingItemsAddAnotherItemBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor. In the implementation shown, this view is slot 0 of
     * the mapped bindings, which is the layout's root view.
     */
    @NonNull
    public final AppCompatTextView addAnotherItem;

    public ListItemMissingItemsAddAnotherItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView addAnotherItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAnotherItem = addAnotherItem;
    }

    @NonNull
    public static ListItemMissingItemsAddAnotherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, so inflateInternal receives no binding component object for
        // this row.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsAddAnotherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsAddAnotherItemBinding>inflateInternal(inflater, R.layout.list_item_missing_items_add_another_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMissingItemsAddAnotherItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the two-argument overload, which gives no parent and no attach flag, so
        // the view comes back detached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsAddAnotherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsAddAnotherItemBinding>inflateInternal(inflater, R.layout.list_item_missing_items_add_another_item, null, false, component);
    }

    @NonNull
    public static ListItemMissingItemsAddAnotherItemBinding bind(@NonNull View view) {
        // Wraps an existing view with a null component. The view must come from the
        // add-another-item layout for the cast in the two-argument form to hold.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsAddAnotherItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ListItemMissingItemsAddAnotherItemBinding) bind(component, view, R.layout.list_item_missing_items_add_another_item);
    }
}
