/*
 * Binds the closing total row of the order details: a courier tip for delivery orders, a total
 * label carrying the restaurant's currency, and the amount. The adapter calls the raw
 * SkipFlexHolder bindView, which casts to this file's ViewHolder and delegates to the typed
 * overload. Which total is shown depends on the payment type and the showSkipCredits flag fixed at
 * construction.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails;

import android.view.View;
import android.widget.TextView;

import ca.lorsazo.customer.features.order.model.OrderDetailed;
import ca.lorsazo.customer.features.payment.model.PaymentType;
import ca.lorsazo.customer.shim.order.OrderType;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

import ca.lorsazo.customer.uikit.text.CurrencyKt;

public class TotalOTDetailsHolder implements SkipFlexHolder {

    static final int LAYOUT = R.layout.view_ot_total;
    private static final long ID = 203L;

    private final OrderDetailed order;
    private final PaymentType paymentType;
    private final boolean showSkipCredits;

    public TotalOTDetailsHolder(OrderDetailed order,
                                PaymentType paymentType,
                                boolean showSkipCredits) {
        this.order = order;
        this.paymentType = paymentType;
        this.showSkipCredits = showSkipCredits;
    }

    @Override
    public boolean areContentsTheSame(Object o) {
        if (!(o instanceof TotalOTDetailsHolder)) {
            return false;
        }
        TotalOTDetailsHolder other = (TotalOTDetailsHolder) o;
        // The order, the payment type and the credits-row flag decide whether the content is the
        // same.
        return this.order.equals(other.order)
                && this.paymentType.equals(other.paymentType)
                && this.showSkipCredits == other.showSkipCredits;
    }

    /**
     * The cast assumes the adapter created this class's ViewHolder for LAYOUT; any other holder
     * type throws ClassCastException.
     */
    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    @Override
    public int getLayout() {
        return LAYOUT;
    }

    @Override
    public long getItemId() {
        return ID;
    }

    public void bindView(ViewHolder holder) {
        // The tip row appears only for DELIVERY orders, and visibility is set in both branches so
        // a reused holder does not keep its old state.
        if (order.getType() == OrderType.DELIVERY) {
            holder.courierTipContainer.setVisibility(View.VISIBLE);
            holder.courierTip.setText(CurrencyKt.centsToStringDollars(order.getTip()));
        } else {
            holder.courierTipContainer.setVisibility(View.GONE);
        }
        // The order's restaurant currency is passed as the format argument of order_details_total.
        holder.totalText.setText(holder.itemView
                .getResources()
                .getString(R.string.order_details_total, order.getRestaurant().getCurrency()));
        // A non-cash payment with showSkipCredits false shows the total after credits. Cash, or
        // showSkipCredits true, shows getTotal instead, so a CASH order always shows getTotal
        // whatever the flag.
        if (paymentType != PaymentType.CASH && !showSkipCredits) {
            holder.totalPrice
                    .setText(CurrencyKt.centsToStringDollars(order.getCentsTotalAfterCredits()));
        } else {
            holder.totalPrice
                    .setText(CurrencyKt.centsToStringDollars(order.getTotal()));
        }
    }

    /**
     * Resolves the four views once; courierTipContainer stays a plain View because only its
     * visibility changes.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final View courierTipContainer;
        final TextView courierTip;
        final TextView totalText;
        final TextView totalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            totalText = (TextView) itemView.findViewById(R.id.vot_total);
            courierTipContainer = itemView.findViewById(R.id.vot_courier_tip_container);
            courierTip = (TextView) itemView.findViewById(R.id.vot_courier_tip);
            totalPrice = (TextView) itemView.findViewById(R.id.vot_total_price);
        }
    }
}
