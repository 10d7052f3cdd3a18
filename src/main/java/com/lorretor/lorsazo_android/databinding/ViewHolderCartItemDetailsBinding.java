/*
 * Typed view binding for the view_holder_cart_item_details layout. It gives direct references to
 * the text views for quantity, name, line items, instructions, price and discount, to the
 * offer-tag image, and to a constraint-layout Group for the discount section. It declares no
 * binding variables, so callers fill these views themselves. The static inflate and bind overloads
 * all end in the layout-specific inflateInternal or bind call, and, unlike the CVV binding, they
 * pass a null component rather than DataBindingUtil's default one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewHolderCartItemDetailsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView vhcidDiscount;
    @NonNull
    public final androidx.constraintlayout.widget.Group vhcidDiscountLayout;
    @NonNull
    public final android.widget.TextView vhcidItemInstructions;
    @NonNull
    public final android.widget.TextView vhcidItemName;
    @NonNull
    public final android.widget.TextView vhcidItemPrice;
    @NonNull
    public final android.widget.TextView vhcidItemQuantity;
    @NonNull
    public final android.widget.TextView vhcidLineItems;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vhcidOfferTag;

    public ViewHolderCartItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView vhcidDiscount, androidx.constraintlayout.widget.Group vhcidDiscountLayout, android.widget.TextView vhcidItemInstructions, android.widget.TextView vhcidItemName, android.widget.TextView vhcidItemPrice, android.widget.TextView vhcidItemQuantity, android.widget.TextView vhcidLineItems, androidx.appcompat.widget.AppCompatImageView vhcidOfferTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vhcidDiscount = vhcidDiscount;
        this.vhcidDiscountLayout = vhcidDiscountLayout;
        this.vhcidItemInstructions = vhcidItemInstructions;
        this.vhcidItemName = vhcidItemName;
        this.vhcidItemPrice = vhcidItemPrice;
        this.vhcidItemQuantity = vhcidItemQuantity;
        this.vhcidLineItems = vhcidLineItems;
        this.vhcidOfferTag = vhcidOfferTag;
    }

    @NonNull
    public static ViewHolderCartItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing null selects the four-argument overload with no binding component. That is
        // enough here because this layout binds no variables.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewHolderCartItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewHolderCartItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the root comes back unattached.
        return ViewDataBinding.<ViewHolderCartItemDetailsBinding>inflateInternal(inflater, R.layout.view_holder_cart_item_details, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewHolderCartItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHolderCartItemDetailsBinding>inflateInternal(inflater, R.layout.view_holder_cart_item_details, root, attachToRoot, component);
    }

    public static ViewHolderCartItemDetailsBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ViewHolderCartItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already-inflated root of this layout rather than inflating a new one.
        return (ViewHolderCartItemDetailsBinding)bind(component, view, R.layout.view_holder_cart_item_details);
    }
}
