/*
 * Fills the order tracker's courier and customer block for one order: the courier's name and
 * delivery count, the delivery address, the time the order was placed, the courier instructions
 * and a cancellation notice. bindView(SkipFlexViewHolder) casts to the nested ViewHolder, whose
 * constructor looks up the views once. bindView then decides each section from the order type and
 * status, the restaurant's delco flag, whether the courier's jobs involve this order number and
 * the payment type. getItemId returns the same fixed id for every instance, and areContentsTheSame
 * compares the order, the restaurant and the courier.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter;
import ca.lorsazo.customer.extras.utilities.Formatter;
import ca.lorsazo.customer.features.order.data.CourierUtilities;
import ca.lorsazo.customer.features.order.model.Courier;
import ca.lorsazo.customer.features.order.model.OrderDetailed;
import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurant;
import ca.lorsazo.customer.features.payment.model.PaymentType;
import ca.lorsazo.customer.shim.order.OrderStatus;
import ca.lorsazo.customer.shim.order.OrderType;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

import java.util.Objects;

import java.time.Instant;
import java.time.ZonedDateTime;

public class CourierAndCustomerInfo implements SkipFlexHolder {
    private final IDateFormatter dateFormatter;
    private final Formatter formatter;
    private final OrderDetailed order;
    private final OrderTrackerRestaurant restaurant;
    private final Courier courier;


    /**
     * This fixed id is returned for every instance, whatever order is shown.
     */
    private static final long ID = 205L;

    static final int layout = R.layout.view_ot_courier_customer_infor;


    public CourierAndCustomerInfo(IDateFormatter dateFormatter, Formatter formatter, OrderDetailed order,
                                  OrderTrackerRestaurant restaurant, Courier courier) {
        this.dateFormatter = dateFormatter;
        this.formatter = formatter;
        this.order = order;
        this.restaurant = restaurant;
        this.courier = courier;
    }


    @Override
    public boolean areContentsTheSame(Object object) {
        // The order and the restaurant are compared with equals called on this instance's fields,
        // so both must be non-null here. The courier may be null, so it goes through
        // Objects.equals.
        return object instanceof CourierAndCustomerInfo
                && order.equals(((CourierAndCustomerInfo) object).order)
                && restaurant.equals(((CourierAndCustomerInfo) object).restaurant)
                && Objects.equals(courier, ((CourierAndCustomerInfo) object).courier);
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        // The cast needs the adapter to pass this class's nested ViewHolder; any other holder type
        // throws ClassCastException.
        bindView((CourierAndCustomerInfo.ViewHolder) holder);
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public void bindView(ViewHolder holder) {

        Resources resources = holder.itemView.getResources();


        // Pickup orders never show courier details. For other orders the courier rows appear only
        // when a courier exists and CourierUtilities reports that its jobs involve this order
        // number.
        if (order.getType() == OrderType.PICKUP) {
            holder.courierName.setVisibility(View.GONE);
            holder.courierDeliveries.setVisibility(View.GONE);

        } else {
            if (courier != null && CourierUtilities.isCourierInteractingWithOrder(
                    courier.getJobs(), order.getNumber())) {
                holder.courierName.setVisibility(View.VISIBLE);
                holder.courierDeliveries.setVisibility(View.VISIBLE);
                // When the restaurant is not delco, the rows show fixed unavailability and
                // own-delivery messages instead of the courier's name and delivery count.
                if (!restaurant.getDelco()) {
                    holder.courierName.setText(resources.getString(R.string.vocci_tracker_unavail));
                    holder.courierDeliveries.setText(resources.getString(R.string.vocci_restaurant_manages_its_own_delivery));
                } else {
                    holder.courierName.setText(courier.getName());
                    holder.courierDeliveries.setText(resources.getString(R.string.vocci_order_delivered, courier.getTotalDeliveries()));
                }
            } else {
                holder.courierName.setVisibility(View.GONE);
                holder.courierDeliveries.setVisibility(View.GONE);

            }
        }

        // Without order information only the instructions view is hidden; the address and
        // placed-time views are not updated in that case.
        if (order.getInformation() != null) {
            holder.customerAddress.setText(order.getInformation().getAddress());

            // The creation time in epoch milliseconds is placed in the restaurant's time zone, so
            // the placed time shown is the restaurant's local time, not the device's.
            ZonedDateTime createdTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(order.getCreatedAtMilli()), order.getRestaurant().getTimeZone());
            String formattedCreatedTime = dateFormatter.formatLongDateTime(createdTime);

            holder.orderTime.setText(resources.getString(R.string.vocci_order_placed_time, formattedCreatedTime));

            // Instructions made only of whitespace count as empty after trim and hide the view.
            // Otherwise the untrimmed text is put into the format string.
            if (!order.getInformation().getInstructions().trim().isEmpty()) {
                holder.courierInstructions.setVisibility(View.VISIBLE);
                holder.courierInstructions.setText(resources.getString(R.string.vocci_instructions, order.getInformation().getInstructions()));
            } else {
                holder.courierInstructions.setVisibility(View.GONE);
            }

        } else {
            holder.courierInstructions.setVisibility(View.GONE);
        }


        // Cancelled and rejected orders both get the cancellation title with the order number. The
        // description text is always set here, but only the three payment types below make it
        // visible.
        if (order.getStatus() == OrderStatus.CANCELLED || order.getStatus() == OrderStatus.REJECTED) {
            holder.orderCancelled.setVisibility(View.VISIBLE);
            holder.orderCancelled.setText(resources.getString(R.string.vocci_order_cancelled, order.getNumber()));
            holder.orderCancelledDescription.setText(resources.getString(R.string.vocci_order_cancelled_description));

            // show information about refund, in case when order was paid online
            PaymentType paymentType = order.getPaymentType();
            // With a null payment type the description's visibility is left as it was, though its
            // text was still set above.
            if (paymentType != null) {
                if (paymentType == PaymentType.CREDIT_CARD || paymentType == PaymentType.INTERAC_ONLINE
                        || paymentType == PaymentType.SKIP_CREDIT) {
                    holder.orderCancelledDescription.setVisibility(View.VISIBLE);
                } else {
                    holder.orderCancelledDescription.setVisibility(View.GONE);
                }
            }
        } else {
            holder.orderCancelled.setVisibility(View.GONE);
            holder.orderCancelledDescription.setVisibility(View.GONE);
        }

    }

    @Override
    public long getItemId() {
        return ID;
    }

    /**
     * Holds the block's text views, found by id once in the constructor so that bind only sets
     * text and visibility.
     */
    public abstract static class ViewHolder extends SkipFlexViewHolder {

        final TextView courierName;
        final TextView orderCancelled;
        final TextView orderCancelledDescription;
        final TextView courierDeliveries;
        final TextView customerAddress;
        final TextView orderTime;
        final TextView courierInstructions;

        public ViewHolder(View itemView) {
            super(itemView);

            courierName = (TextView) itemView.findViewById(R.id.vocci_courier_name);
            orderCancelled = (TextView) itemView.findViewById(R.id.vocci_order_cancelled);
            orderCancelledDescription = (TextView) itemView.findViewById(R.id.vocci_order_cancelled_description);
            courierDeliveries = (TextView) itemView.findViewById(R.id.vocci_courier_deliveries);
            customerAddress = (TextView) itemView.findViewById(R.id.vocci_customer_address);
            orderTime = (TextView) itemView.findViewById(R.id.vocci_order_placed_time);
            courierInstructions = (TextView) itemView.findViewById(R.id.vocci_courier_instructions);

        }
    }
}
