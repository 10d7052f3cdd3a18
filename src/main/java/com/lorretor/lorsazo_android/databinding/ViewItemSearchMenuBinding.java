/*
 * Abstract binding for the view_item_search_menu layout: a menu-item search row that holds eleven
 * views as final fields, and a RestaurantDetailRow.MenuItemRow binding variable called stub.
 * setStub is abstract, and getStub returns the protected mStub field, which is null until a value
 * is stored in it. The static inflate and bind factories resolve this layout id through
 * ViewDataBinding and cast the result to this type. The views include a name, price, description,
 * sold-out label, secondary image and divider, placed inside menuItemContainer against four
 * guidelines.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow;

public abstract class ViewItemSearchMenuBinding extends ViewDataBinding {

    public final  TextView description;
    public final  View divider;
    public final  androidx.constraintlayout.widget.Guideline guidelineBottom;
    public final  androidx.constraintlayout.widget.Guideline guidelineLeft;
    public final  androidx.constraintlayout.widget.Guideline guidelineRight;
    public final  androidx.constraintlayout.widget.Guideline guidelineTop;
    public final  androidx.constraintlayout.widget.ConstraintLayout menuItemContainer;
    public final  TextView name;
    public final  TextView price;
    public final  com.lorretor.lorsazo_android.views.ProportionalImageView secondaryImage;
    public final  TextView soldOut;

    /**
     * Assigns each view once; the order of parameters is the order in which a concrete subclass
     * must pass them.
     */
    public ViewItemSearchMenuBinding(Object bindingComponent, View root, int localFieldCount
        , TextView description
        , View divider
        , androidx.constraintlayout.widget.Guideline guidelineBottom
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , androidx.constraintlayout.widget.Guideline guidelineTop
        , androidx.constraintlayout.widget.ConstraintLayout menuItemContainer
        , TextView name
        , TextView price
        , com.lorretor.lorsazo_android.views.ProportionalImageView secondaryImage
        , TextView soldOut
    ) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.divider = divider;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.menuItemContainer = menuItemContainer;
        this.name = name;
        this.price = price;
        this.secondaryImage = secondaryImage;
        this.soldOut = soldOut;
    }

    /**
     * Subclasses implement this to take in a new row; it accepts null.
     */
    public abstract void setStub(@Nullable RestaurantDetailRow.MenuItemRow Stub);
    @Nullable
    public RestaurantDetailRow.MenuItemRow getStub() {
        return mStub;
    }
    /**
     * Holds the current row; protected so the concrete subclass can write it and read it when
     * binding.
     */
    protected RestaurantDetailRow.MenuItemRow mStub;

    public static  ViewItemSearchMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static  ViewItemSearchMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates view_item_search_menu and casts the binding created for it, which relies on
        // that binding being of this type.
        return (ViewItemSearchMenuBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_item_search_menu, root, attachToRoot, bindingComponent);
    }

    public static  ViewItemSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static  ViewItemSearchMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, so the caller is responsible for placing the
        // root.
        return (ViewItemSearchMenuBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lorretor.lorsazo_android.R.layout.view_item_search_menu, null, false, bindingComponent);
    }

    public static  ViewItemSearchMenuBinding bind(@NonNull android.view.View view) {
        // Forwards with a null binding component.
        return bind(view, null);
    }

    @Deprecated
    public static  ViewItemSearchMenuBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view, selecting the binding class by this layout's id.
        return (ViewItemSearchMenuBinding)bind(bindingComponent, view, com.lorretor.lorsazo_android.R.layout.view_item_search_menu);
    }
}
