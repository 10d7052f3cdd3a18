/*
 * Renders one past order as a list row for the SkipFlexHolder interface: the constructor captures
 * an id, the order data and a click callback, and bindView fills the OrderHistoryViewHolder's
 * views from that order. The row shows either a cancelled label or the total price, and shows a
 * track button only for orders still in progress. Tapping the row or the button passes the same
 * order to the callback.
 */
package com.lorretor.lorsazo_android.views.viewholders.orderhistory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.annimon.stream.function.Consumer;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.api.response.Order;
import com.lorretor.lorsazo_android.api.response.OrderBasic;
import com.lorretor.lorsazo_android.utilities.DateTimeUtilities;
import com.lorsazo.android.utilities.helpers.MoneyUtilities;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class OrderHistoryHolder implements SkipFlexHolder<OrderHistoryHolder.OrderHistoryViewHolder> {
    /**
     * Caller-supplied id returned by getItemId; it plays no part in areContentsTheSame.
     */
    private final long     id;
    private       OrderBasic order;

    /**
     * Invoked with the bound order by both click listeners set in bindView.
     */
    private final Consumer<OrderBasic> onOrderClickListener;

    public OrderHistoryHolder(long id, OrderBasic order, Consumer<OrderBasic> onOrderClickListener) {
        this.id = id;
        this.order = order;
        this.onOrderClickListener = onOrderClickListener;
    }

    @Override
    public long getItemId() {
        return id;
    }

    @Override
    public void bindView(OrderHistoryViewHolder holder) {
        Context context = holder.itemView.getContext();

        holder.restaurantName.setText(order.getRestaurantName());
        holder.date.setText(DateTimeUtilities.toStringDate(order.getCreatedTime()));
        holder.orderNumber.setText(context.getString(R.string.voi_order_num, order.getOrderNumber()));

        // Hidden first on every bind so a visible state left from an earlier bind of the same
        // views cannot persist; only the non-cancelled branch below can show it again.
        holder.trackOrderButton.setVisibility(View.GONE);

        // Status / Price
        if (order.getIsCancelledOrRejected()) {
            holder.priceOrStatus.setText(context.getString(R.string.voi_Cancelled));
            holder.priceOrStatus.setTextColor(ContextCompat.getColor(context, R.color.warningText));
        } else {
            // The total is held in cents: 1299 becomes 12.99 and is formatted as currency for the
            // current supported locale.
            holder.priceOrStatus.setText(MoneyUtilities.centsToStringDollars(order.getCentsTotal()));
            holder.priceOrStatus.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));

            // Tracking stays available only when both the tracker flag and the status say the
            // order is not finished.
            if (!order.getIsOrderTrackerComplete() && order.getOrderStatus() != Order.Status.COMPLETED) {
                holder.trackOrderButton.setVisibility(View.VISIBLE);
            }
        }

        holder.trackOrderButton.setOnClickListener(v -> onOrderClickListener.accept(order));

        holder.itemView.setOnClickListener(v -> onOrderClickListener.accept(order));
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        // Only the order data decides equality here; the id and the callback are ignored.
        return other instanceof OrderHistoryHolder && order.equals(((OrderHistoryHolder) other).order);
    }

    @Override
    public int getLayout() {
        return R.layout.view_order_item;
    }

    public static abstract class OrderHistoryViewHolder extends SkipFlexViewHolder<OrderHistoryViewHolder> {
        final TextView       restaurantName;
        final TextView       priceOrStatus;
        final TextView       orderNumber;
        final TextView       date;
        final MaterialButton trackOrderButton;

        public OrderHistoryViewHolder(View view) {
            super(view);

            restaurantName    = view.findViewById(R.id.voi_restaurant_name);
            priceOrStatus     = view.findViewById(R.id.voi_price_or_status);
            orderNumber       = view.findViewById(R.id.voi_order_number);
            date              = view.findViewById(R.id.voi_date);
            trackOrderButton  = view.findViewById(R.id.voi_track_order);
        }
    }
}
