/*
 * Binds one purchased item into a row showing its quantity, name, option lines, price, special
 * instructions and discounted price. The adapter-facing methods report an id given by the caller
 * and a fixed layout. bindView(SkipFlexViewHolder) casts to the nested ViewHolder, whose
 * constructor looks up the row's views once, so each bind only sets text, colour and visibility.
 * The offer tag, option lines, instructions and discount group are each shown or hidden on every
 * bind, so a recycled row keeps none of these from an earlier item.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ca.lorsazo.customer.core_android.extensions.StringExtensionsKt;
import ca.lorsazo.customer.extras.utilities.Formatter;
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter;
import ca.lorsazo.customer.features.checkout.model.PurchaseItem;
import ca.lorsazo.customer.shim.restaurant.ItemOption;
import ca.lorsazo.customer.uikit.extensions.ContextExtKt;

import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

import java.util.Collections;
import java.util.List;

import ca.lorsazo.customer.uikit.text.CurrencyKt;

public class CartItemOTDetailsHolder implements SkipFlexHolder {

    /**
     * One layout resource is returned by getLayout for every instance, and the nested ViewHolder's
     * id lookups expect the views of this layout.
     */
    final static int layout = R.layout.view_cart_item_details;

    private final PurchaseItem orderItem;
    private ICheckoutFormatter checkoutFormatter;
    /**
     * The caller supplies this value and getItemId returns it unchanged; it is not derived from
     * the purchase item.
     */
    final long id;
    /**
     * This flag drives both the offer tag's visibility and the strikethrough price in bindView.
     */
    private boolean isFreeItem;
    private Formatter formatter;

    /**
     * The Boolean argument is unboxed into the primitive field on assignment.
     */
    public CartItemOTDetailsHolder(long id, PurchaseItem orderItem, Boolean isFreeItem,
                                   ICheckoutFormatter checkoutFormatter, Formatter formatter) {
        this.orderItem = orderItem;
        this.id = id;
        this.checkoutFormatter = checkoutFormatter;
        this.isFreeItem = isFreeItem;
        this.formatter = formatter;

    }

    @Override
    public long getItemId() {
        return id;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    @Override
    public boolean areContentsTheSame(Object object) {
        // Only the purchase items are compared, through PurchaseItem.equals; the id, the free flag
        // and the formatters are not compared.
        return object instanceof CartItemOTDetailsHolder
                && orderItem.equals(((CartItemOTDetailsHolder) object).orderItem);
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        // The cast needs the adapter to pass this class's ViewHolder; any other SkipFlexViewHolder
        // throws ClassCastException.
        bindView((ViewHolder) holder);
    }

    public void bindView(ViewHolder holder) {
        holder.itemQuantity.setText(holder.itemQuantity.getContext().
                getString(R.string.vhcid_quantity, orderItem.getQuantity()));
        // Name and price are set to the theme's content colour on every bind, so a recycled row
        // does not keep an earlier colour.
        int colorContent = ContextExtKt.getColorFromAttr(holder.itemName.getContext(),
                ca.lorsazo.customer.uikit.R.attr.content_default);

        holder.itemName.setTextColor(colorContent);
        holder.itemPrice.setTextColor(colorContent);

        holder.offerTag.setVisibility(isFreeItem ? View.VISIBLE : View.GONE);


        holder.itemName.setText(orderItem.getName());

        // A null option list is treated as empty, so map never sees null, and each option becomes
        // one display string from the checkout formatter.
        List<String> optionsInformation = Stream.of(orderItem.getOptions() == null
                        ? Collections.<ItemOption>emptyList()
                        : orderItem.getOptions())
                .map(option -> this.checkoutFormatter.buildItemOptionDisplayName(option))
                .toList();

        // orNull turns an absent formatted result into null, and that null hides the line items
        // view below.
        String lineItemsContent = formatter.formatLineItems(optionsInformation).orNull();
        if (lineItemsContent == null) {
            holder.lineItems.setVisibility(View.GONE);
        } else {
            holder.lineItems.setVisibility(View.VISIBLE);
            holder.lineItems.setText(lineItemsContent);
        }

        // The subtotal is in cents, for example 1500 passed to centsToStringDollars. A free item
        // shows that same text struck through, not zero.
        long subTotal = orderItem.getSubtotal();
        String itemSubtotal = CurrencyKt.centsToStringDollars(subTotal);
        if (isFreeItem) {
            holder.itemPrice.setText(StringExtensionsKt.strikethrough(itemSubtotal));
        } else {
            holder.itemPrice.setText(itemSubtotal);
        }


        // A null or empty instruction hides the view. Otherwise the text is trimmed and wrapped in
        // quotes, so "  no onions " shows as "no onions" in quotation marks.
        if (orderItem.getSpecialInstructions() != null && !orderItem.getSpecialInstructions().isEmpty()) {
            //Add quotation marks around the text
            String instruction = "\"" + orderItem.getSpecialInstructions().trim() + "\"";
            holder.itemInstructions.setText(instruction);
            holder.itemInstructions.setVisibility(View.VISIBLE);
        } else {
            holder.itemInstructions.setVisibility(View.GONE);
        }
        // A zero total discount hides the whole discount group. Otherwise the reduced price is the
        // subtotal minus the discounts, for example 1500 - 300 = 1200 cents passed to
        // centsToStringDollars.
        if (orderItem.getTotalDiscounts() == 0) {
            holder.discountLayout.setVisibility(View.GONE);
        } else {
            long discountAmount = subTotal - orderItem.getTotalDiscounts();
            holder.reducedPricedTextView.setText(CurrencyKt.centsToStringDollars(discountAmount));
            holder.discountLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the row's views, found by id once in the constructor, so bindView does not search the
     * view hierarchy on each bind.
     */
    public abstract static class ViewHolder extends SkipFlexViewHolder {
        final TextView itemQuantity;
        final TextView itemName;
        final TextView lineItems;
        final TextView itemInstructions;
        final TextView itemPrice;
        final TextView reducedPricedTextView;
        final Group discountLayout;
        final ImageView offerTag;

        public ViewHolder(View itemView) {
            super(itemView);

            this.itemQuantity = (TextView) itemView.findViewById(R.id.vhcid_item_quantity);
            this.itemName = (TextView) itemView.findViewById(R.id.vhcid_item_name);
            this.lineItems = (TextView) itemView.findViewById(R.id.vhcid_line_items);
            this.itemInstructions = (TextView) itemView.findViewById(R.id.vhcid_item_instructions);
            this.itemPrice = (TextView) itemView.findViewById(R.id.vhcid_item_price);
            this.reducedPricedTextView = (TextView) itemView.findViewById(R.id.vhcid_discount);
            this.discountLayout = (Group) itemView.findViewById(R.id.vhcid_discount_layout);
            this.offerTag = (ImageView) itemView.findViewById(R.id.vhcid_offer_tag);
        }
    }

}
