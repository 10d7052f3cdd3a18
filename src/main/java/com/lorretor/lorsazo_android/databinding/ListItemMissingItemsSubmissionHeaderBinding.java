/*
 * Typed handle on list_item_missing_items_submission_header, which exposes the TextViews
 * misrOrderNumber and misrRestoName and has no variables. The inflate overloads build the views
 * from the layout, and the bind overloads wrap a view already inflated from it. All of them reach
 * ViewDataBinding with R.layout.list_item_missing_items_submission_header, and the forms without a
 * component use DataBindingUtil.getDefaultComponent(). The subclass passes the two views to the
 * protected constructor, which keeps them in final fields.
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

public abstract class ListItemMissingItemsSubmissionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView misrOrderNumber;

    @NonNull
    public final android.widget.TextView misrRestoName;

    /**
     * The TextView arguments are taken in this order; the subclass passes bindings slot 1 and then
     * slot 2, which its id table maps to misr_order_number and misr_resto_name.
     */
    protected ListItemMissingItemsSubmissionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView misrOrderNumber, android.widget.TextView misrRestoName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.misrOrderNumber = misrOrderNumber;
        this.misrRestoName = misrRestoName;
    }

    @NonNull
    public static ListItemMissingItemsSubmissionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsSubmissionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsSubmissionHeaderBinding>inflateInternal(inflater, R.layout.list_item_missing_items_submission_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMissingItemsSubmissionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the deprecated two-argument form with the default component; the resulting
        // root has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsSubmissionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemMissingItemsSubmissionHeaderBinding>inflateInternal(inflater, R.layout.list_item_missing_items_submission_header, null, false, component);
    }

    @NonNull
    public static ListItemMissingItemsSubmissionHeaderBinding bind(@NonNull View view) {
        // Same default-component forwarding as inflate, but for a view tree that was inflated
        // elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMissingItemsSubmissionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemMissingItemsSubmissionHeaderBinding) bind(component, view, R.layout.list_item_missing_items_submission_header);
    }
}
