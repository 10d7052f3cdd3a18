/*
 * Abstract binding for the view_item_search layout. It holds one field: the binding of an included
 * restaurant-summary layout, which may be null. Its static inflate and bind factories resolve this
 * layout id through ViewDataBinding and cast the result to this type. It declares no binding
 * variables.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.databinding.ViewSearchRestaurantSummaryBinding;

public abstract class ViewItemSearchBinding extends ViewDataBinding {

    public final  ViewSearchRestaurantSummaryBinding restaurantView;

    /**
     * restaurantView is stored as given; the concrete constructor passes null when the included
     * view is missing.
     */
    public ViewItemSearchBinding(Object bindingComponent, View root, int localFieldCount
        , ViewSearchRestaurantSummaryBinding restaurantView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.restaurantView = restaurantView;
    }

    public static  ViewItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static  ViewItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this layout and casts the binding created for it.
        return (ViewItemSearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_item_search, root, attachToRoot, bindingComponent);
    }

    public static  ViewItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static  ViewItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The returned root is not attached, because the parent is null and attach is false.
        return (ViewItemSearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_item_search, null, false, bindingComponent);
    }

    public static  ViewItemSearchBinding bind(@NonNull android.view.View view) {
        // Forwards with a null binding component.
        return bind(view, null);
    }

    @Deprecated
    public static  ViewItemSearchBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an existing view using this layout's id.
        return (ViewItemSearchBinding)bind(bindingComponent, view, com.lorretor.lorsazo_android.R.layout.view_item_search);
    }
}
