/*
 * Declares the views of dialog_restaurant_offer that callers use, the dismiss button and the offer
 * list, along with the static ways to get a binding: inflating the layout or binding an already
 * inflated view, both through the data binding library, which builds the concrete subclass.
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

public abstract class DialogRestaurantOfferBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton dialogRestaurantOffersDismissButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dialogRestaurantOffersList;

    /**
     * The local field count is passed on to the base class; the two views arrive already found by
     * the subclass.
     */
    protected DialogRestaurantOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton dialogRestaurantOffersDismissButton, androidx.recyclerview.widget.RecyclerView dialogRestaurantOffersList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogRestaurantOffersDismissButton = dialogRestaurantOffersDismissButton;
        this.dialogRestaurantOffersList = dialogRestaurantOffersList;
    }

    @NonNull
    public static DialogRestaurantOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRestaurantOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into a fresh binding; with attachToRoot false, root only supplies
        // layout params and the tree is not added to it.
        return ViewDataBinding.<DialogRestaurantOfferBinding>inflateInternal(inflater, R.layout.dialog_restaurant_offer, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRestaurantOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRestaurantOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new tree is detached and its root gets no parent layout
        // params.
        return ViewDataBinding.<DialogRestaurantOfferBinding>inflateInternal(inflater, R.layout.dialog_restaurant_offer, null, false, component);
    }

    @NonNull
    public static DialogRestaurantOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRestaurantOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_restaurant_offer layout; the cast relies on the
        // library returning this binding type for that layout id.
        return (DialogRestaurantOfferBinding) bind(component, view, R.layout.dialog_restaurant_offer);
    }
}
