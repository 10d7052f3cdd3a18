/*
 * One cart line-item row in a SkipFlex list. It holds the OrderItem, a free-item flag, two
 * formatters and a click listener. bindView wires the remove button and the whole row to the
 * listener, then fills in quantity, name, the formatted option line, special instructions, price
 * and any discount. Each optional part is shown or hidden on every bind. areContentsTheSame never
 * reports equal contents, so the row is always treated as changed.
 */
package com.lorretor.lorsazo_android.views.viewholders.cart;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.core_android.extensions.StringExtensionsKt;
import ca.lorsazo.customer.extras.utilities.Formatter;
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter;

import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.model.OrderItem;
import com.lorsazo.android.utilities.helpers.MoneyUtilities;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

import java.util.Collections;
import java.util.List;

public class CartHolder implements SkipFlexHolder {

    /**
     * Both callbacks receive this holder's OrderItem, not an adapter position.
     */
    private final OnRowClickListener onRowClickListener;
    /**
     * Row ID given by the caller and returned as-is by getItemId.
     */
    private long itemId;
    private final OrderItem orderItem;
    private final boolean isFreeItem;
    private ICheckoutFormatter checkoutFormatter;
    private Formatter formatter;

    public CartHolder(long itemId, OrderItem orderItem, boolean isFreeItem,
                      ICheckoutFormatter checkoutFormatter, Formatter formatter, OnRowClickListener onRowClickListener) {
        this.orderItem = orderItem;
        this.itemId = itemId;
        this.isFreeItem = isFreeItem;
        this.formatter = formatter;
        this.checkoutFormatter = checkoutFormatter;
        this.onRowClickListener = onRowClickListener;
    }

    /**
     * A click on a holder whose adapter position is NO_POSITION is dropped, so the listener only
     * hears about rows still bound to a position.
     */
    private void onRemoveItemClicked(ViewHolder viewHolder, View view) {
        if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            onRowClickListener.onItemRemovedClick(orderItem);
        }
    }

    private void onRowClicked(View view) {
        onRowClickListener.onRowItemClick(orderItem);
    }

    /**
     * Copies price, option group, option item and quantity, in that order, into the shim
     * ItemOption type that checkoutFormatter accepts.
     */
    private String itemOptionDisplayName(OrderItem.ItemOption itemOption) {
        return checkoutFormatter.buildItemOptionDisplayName(new ca.lorsazo.customer.shim.restaurant.ItemOption(
                itemOption.priceEach, itemOption.optionGroup, itemOption.optionItem, itemOption.quantity));
    }

    public interface OnRowClickListener {

        void onItemRemovedClick(OrderItem orderItem);

        void onRowItemClick(OrderItem orderItem);
    }

    @Override
    public void bindView(SkipFlexViewHolder skipFlexViewHolder) {
        bindView((ViewHolder) skipFlexViewHolder);
    }

    @Override
    public boolean areContentsTheSame(Object object) {
        // Always false, whatever it is compared with.
        return false;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public int getLayout() {
        return R.layout.view_holder_cart_item;
    }

    /**
     * The listeners are set again on every bind with lambdas that capture this holder, so a reused
     * view reports the item it is currently showing.
     */
    public void bindView(final ViewHolder viewHolder) {
        viewHolder.removeItemButton.setOnClickListener(
                (v) -> onRemoveItemClicked(viewHolder, v));

        viewHolder.rootLayout.setOnClickListener(
                (v -> onRowClicked(v)));

        final String quantity = viewHolder.itemView.getResources().getString(R.string.vci_quantity, orderItem.quantity);
        viewHolder.itemQuantity.setText(quantity);
        viewHolder.itemName.setText(orderItem.name);
        // Null options become an empty list, so the stream below always has a list to map.
        final List<OrderItem.ItemOption> options = orderItem.options != null ? orderItem.options : Collections.emptyList();
        final List<String> displayName = Stream.of(options)
                .map((itemOption) -> itemOptionDisplayName(itemOption)).toList();
        // orNull turns an absent result into null, and null hides the line-items view instead of
        // showing empty text.
        String lineItems = formatter.formatLineItems(displayName).orNull();

        if (lineItems == null) {
            viewHolder.lineItems.setVisibility(View.GONE);
        } else {
            viewHolder.lineItems.setVisibility(View.VISIBLE);
            viewHolder.lineItems.setText(lineItems);
        }

        // The instructions are trimmed and wrapped in double quotes, so "  no onions " shows as
        // "no onions" in quotes. A value made only of spaces passes this check and shows as a bare
        // pair of quotes.
        if (orderItem.specialInstructions != null && !orderItem.specialInstructions.isEmpty()) {
            String itemInstructions = "\"" + orderItem.specialInstructions.trim() + "\"";
            viewHolder.itemInstructions.setText(itemInstructions);
            viewHolder.itemInstructions.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemInstructions.setVisibility(View.GONE);
        }

        // For a free item, the offer price shows total and the regular price shows subtotal struck
        // through. For example, a subtotal of 1200 cents and a total of 0 show both values, with
        // the 1200 crossed out.
        if (isFreeItem) {
            viewHolder.offerIcon.setVisibility(View.VISIBLE);
            viewHolder.offerPrice.setVisibility(View.VISIBLE);
            viewHolder.offerPrice.setText(MoneyUtilities.centsToStringDollars(orderItem.total));
            viewHolder.itemPrice.setText(StringExtensionsKt.strikethrough(MoneyUtilities.centsToStringDollars(orderItem.subtotal)));
        } else {
            // INVISIBLE rather than GONE keeps the offer icon and price in the layout, so the
            // regular price stays in the same place whether or not the item is free.
            viewHolder.offerIcon.setVisibility(View.INVISIBLE);
            viewHolder.offerPrice.setVisibility(View.INVISIBLE);
            viewHolder.itemPrice.setText(MoneyUtilities.centsToStringDollars(orderItem.subtotal));
        }

        // The discount row appears only for a non-free item with non-zero totalDiscounts,
        // formatted as a negative dollar amount. A free item never shows it, even when discounts
        // are set.
        if (orderItem.totalDiscounts != 0 && !isFreeItem) {
            viewHolder.discountTextView.setText(MoneyUtilities.centsToStringNegativeDollars(orderItem.totalDiscounts));
            viewHolder.discountLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Finds all eleven child views once when the holder is built; bindView only sets their values
     * and visibility.
     */
    public abstract static class ViewHolder extends SkipFlexViewHolder {

        final TextView itemQuantity;
        final TextView itemName;
        final TextView lineItems;
        final TextView itemInstructions;
        final TextView itemPrice;
        final ImageButton removeItemButton;
        final TextView discountTextView;
        final LinearLayout discountLayout;
        final LinearLayout rootLayout;
        final ImageView offerIcon;
        final TextView offerPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemQuantity = itemView.findViewById(R.id.vci_item_quantity);
            this.itemName = itemView.findViewById(R.id.vci_item_name);
            this.lineItems = itemView.findViewById(R.id.vci_line_items);
            this.itemInstructions = itemView.findViewById(R.id.vci_item_instructions);
            this.itemPrice = itemView.findViewById(R.id.vci_item_price);
            this.removeItemButton = itemView.findViewById(R.id.vci_item_remove_button);
            this.discountTextView = itemView.findViewById(R.id.vci_discount);
            this.discountLayout = itemView.findViewById(R.id.vci_discount_layout);
            this.rootLayout = itemView.findViewById(R.id.vci_root_layout);
            this.offerIcon = itemView.findViewById(R.id.cart_item_offer_icon);
            this.offerPrice = itemView.findViewById(R.id.cart_item_offer_price);
        }

    }
}
