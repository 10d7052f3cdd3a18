/*
 * Holds the eleven views of the compact checkout order item layout and one bindable value, an
 * OrderItemCompactViewStub, and offers static ways to inflate that layout or attach to it. A
 * subclass supplies the views through the constructor and must implement setStub so that it stores
 * into mStub, which getStub reads. Overloads without a component pass null, so no default
 * component is picked up.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.checkout.ui.order.OrderItemCompactViewStub;

import com.lorretor.lorsazo_android.R;

public abstract class ViewHolderCheckoutOrderItemCompactBinding extends ViewDataBinding {

    @NonNull
    public final ImageView offerIcon;
    /**
     * Barrier is a ConstraintLayout helper, so this field is a layout reference rather than
     * content to fill in.
     */
    @NonNull
    public final Barrier startBarrier;
    @NonNull
    public final TextView textViewDiscountLabel;
    @NonNull
    public final TextView textViewDiscountValue;
    @NonNull
    public final TextView textViewItemName;
    @NonNull
    public final TextView textViewLineItems;
    @NonNull
    public final TextView textViewOfferRemaining;
    @NonNull
    public final TextView textViewPrice;
    @NonNull
    public final TextView textViewQuantity;
    @NonNull
    public final TextView textViewSpecialInstructions;
    /**
     * Typed as a plain View, so only generic View operations are available on it without a cast.
     */
    @NonNull
    public final View viewDivider;
    /**
     * Null until setStub runs, and getStub returns it as is.
     */
    @Bindable
    protected OrderItemCompactViewStub mStub;

    /**
     * Each view argument is stored unchanged in its final field; _localFieldCount passes to
     * ViewDataBinding, which uses it to size its observer slots.
     */
    public ViewHolderCheckoutOrderItemCompactBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView offerIcon,
            Barrier startBarrier, TextView textViewDiscountLabel, TextView textViewDiscountValue,
            TextView textViewItemName, TextView textViewLineItems, TextView textViewOfferRemaining,
            TextView textViewPrice, TextView textViewQuantity, TextView textViewSpecialInstructions,
            View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerIcon = offerIcon;
        this.startBarrier = startBarrier;
        this.textViewDiscountLabel = textViewDiscountLabel;
        this.textViewDiscountValue = textViewDiscountValue;
        this.textViewItemName = textViewItemName;
        this.textViewLineItems = textViewLineItems;
        this.textViewOfferRemaining = textViewOfferRemaining;
        this.textViewPrice = textViewPrice;
        this.textViewQuantity = textViewQuantity;
        this.textViewSpecialInstructions = textViewSpecialInstructions;
        this.viewDivider = viewDivider;
    }

    /**
     * Only declared here; storing into mStub and triggering a rebind are left to the subclass.
     */
    public abstract void setStub(@Nullable OrderItemCompactViewStub stub);

    @Nullable
    public OrderItemCompactViewStub getStub() {
        return mStub;
    }

    @NonNull
    public static ViewHolderCheckoutOrderItemCompactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ViewHolderCheckoutOrderItemCompactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_holder_checkout_order_item_compact; when attachToRoot is true, the view is
        // added to root, and otherwise root only lends layout params.
        return ViewDataBinding.<ViewHolderCheckoutOrderItemCompactBinding>inflateInternal(inflater, R.layout.view_holder_checkout_order_item_compact, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderCheckoutOrderItemCompactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewHolderCheckoutOrderItemCompactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and no attachment, so the returned root has no layout params derived
        // from a parent.
        return ViewDataBinding.<ViewHolderCheckoutOrderItemCompactBinding>inflateInternal(inflater, R.layout.view_holder_checkout_order_item_compact, null, false, component);
    }
    public static ViewHolderCheckoutOrderItemCompactBinding bind(@NonNull View view) {
        // Passes a null component instead of DataBindingUtil's default one.
        return bind(view, null);
    }
    @Deprecated
    public static ViewHolderCheckoutOrderItemCompactBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ViewHolderCheckoutOrderItemCompactBinding)bind(component, view, R.layout.view_holder_checkout_order_item_compact);
    }
}
