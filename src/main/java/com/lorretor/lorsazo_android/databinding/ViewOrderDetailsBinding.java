/*
 * Abstract binding for an order details layout. It exposes the subtotal, delivery fee and its
 * label, the referral discount, skip credits and combo discount texts, their row or layout
 * containers, a tax table, and a nested payment details binding as final fields. Static factories
 * inflate R.layout.view_order_details, with or without a parent, through inflateInternal. bind
 * wraps an existing view of that layout. The overloads without a component pass null, and no
 * variables are declared.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewOrderDetailsBinding extends ViewDataBinding {

    /**
     * Parameters come in name order. Several share a type (five TextViews, three TableRows, two
     * LinearLayouts), so a swapped argument compiles and fails only at run time.
     */
    public ViewOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView orderDetailsComboDiscount, LinearLayout orderDetailsComboDiscountContainer,
            TextView orderDetailsDeliveryFee, TableRow orderDetailsDeliveryFeeContainer,
            TextView orderDetailsDeliveryFeeLabel, TableRow orderDetailsReferralContainer,
            TextView orderDetailsReferralDiscount, TextView orderDetailsSkipCredits,
            TableRow orderDetailsSkipCreditsContainer, TextView orderDetailsSubtotal,
            TableLayout orderDetailsTaxContainer, LinearLayout orderDetailsVoucherDiscountContainer,
            ItemCheckoutPaymentDetailsBinding taxesAndFeesContainer) {
        // The superclass keeps the root; each field is assigned exactly once after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderDetailsComboDiscount = orderDetailsComboDiscount;
        this.orderDetailsComboDiscountContainer = orderDetailsComboDiscountContainer;
        this.orderDetailsDeliveryFee = orderDetailsDeliveryFee;
        this.orderDetailsDeliveryFeeContainer = orderDetailsDeliveryFeeContainer;
        this.orderDetailsDeliveryFeeLabel = orderDetailsDeliveryFeeLabel;
        this.orderDetailsReferralContainer = orderDetailsReferralContainer;
        this.orderDetailsReferralDiscount = orderDetailsReferralDiscount;
        this.orderDetailsSkipCredits = orderDetailsSkipCredits;
        this.orderDetailsSkipCreditsContainer = orderDetailsSkipCreditsContainer;
        this.orderDetailsSubtotal = orderDetailsSubtotal;
        this.orderDetailsTaxContainer = orderDetailsTaxContainer;
        this.orderDetailsVoucherDiscountContainer = orderDetailsVoucherDiscountContainer;
        this.taxesAndFeesContainer = taxesAndFeesContainer;
    }

    public final TextView orderDetailsComboDiscount;

    public final LinearLayout orderDetailsComboDiscountContainer;

    public final TextView orderDetailsDeliveryFee;

    public final TableRow orderDetailsDeliveryFeeContainer;

    public final TextView orderDetailsDeliveryFeeLabel;

    public final TableRow orderDetailsReferralContainer;

    public final TextView orderDetailsReferralDiscount;

    public final TextView orderDetailsSkipCredits;

    public final TableRow orderDetailsSkipCreditsContainer;

    public final TextView orderDetailsSubtotal;

    public final TableLayout orderDetailsTaxContainer;

    public final LinearLayout orderDetailsVoucherDiscountContainer;

    /**
     * A child binding object rather than a view; its own views are reached through its fields.
     */
    public final ItemCheckoutPaymentDetailsBinding taxesAndFeesContainer;

    /**
     * attachToRoot true adds the layout to root, while false only takes root's layout parameters.
     */
    public static ViewOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot, Object component) {
        return (ViewOrderDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_order_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the result detached.
     */
    public static ViewOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewOrderDetailsBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewOrderDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_order_details, null, false, component);
    }

    /**
     * The layout id passed on is what selects the binding type for the given view.
     */
    public static ViewOrderDetailsBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ViewOrderDetailsBinding bind(View view, Object component) {
        return (ViewOrderDetailsBinding)bind(component, view, R.layout.view_order_details);
    }
}
