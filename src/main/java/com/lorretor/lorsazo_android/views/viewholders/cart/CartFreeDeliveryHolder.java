/*
 * A single banner row for a SkipFlex cart list that shows how far the cart is from free delivery.
 * The constructor takes the remaining amount in cents and whether the customer holds a delivery
 * pass. The adapter uses getLayout and getItemId to place the row and areContentsTheSame to
 * compare it. The generic bindView casts to the nested ViewHolder and picks one of three looks:
 * free delivery reached with a pass, reached without a pass, or not yet reached.
 */
package com.lorretor.lorsazo_android.views.viewholders.cart;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.lorsazo.customer.uikit.extensions.ContextExtKt;

import com.lorretor.lorsazo_android.R;
import com.lorsazo.android.utilities.helpers.MoneyUtilities;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class CartFreeDeliveryHolder implements SkipFlexHolder {

    /**
     * Every instance returns this same ID, so getItemId cannot tell two free-delivery banners
     * apart.
     */
    public static final long ID = 102;

    /**
     * Amount in cents still needed for free delivery; zero means the threshold is met.
     */
    private long amountAwayFromFreeDelivery;
    private boolean hasDeliveryPass;

    static final int layout = R.layout.view_cart_free_delivery;

    public CartFreeDeliveryHolder(long amountAwayFromFreeDelivery, boolean hasDeliveryPass) {
        this.amountAwayFromFreeDelivery = amountAwayFromFreeDelivery;
        this.hasDeliveryPass = hasDeliveryPass;
    }

    @Override
    public void bindView(SkipFlexViewHolder skipFlexViewHolder) {
        // The cast assumes the adapter created a ViewHolder from this holder's layout.
        bindView((ViewHolder)skipFlexViewHolder);
    }

    /**
     * The remaining amount and hasDeliveryPass are compared, since both change what the banner
     * shows.
     */
    @Override
    public boolean areContentsTheSame(Object o) {
        // The instanceof check comes first, so null or another holder type returns false before
        // any cast.
        return (o instanceof CartFreeDeliveryHolder &&
                amountAwayFromFreeDelivery == ((CartFreeDeliveryHolder)o).amountAwayFromFreeDelivery &&
                hasDeliveryPass == ((CartFreeDeliveryHolder)o).hasDeliveryPass);
    }

    @Override
    public long getItemId() {
        return ID;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public void bindView(final ViewHolder viewHolder) {

        Context context = viewHolder.itemView.getContext();

        // Only exactly zero counts as reached; any other value, negative included, takes the else
        // branch and is shown as an amount still owed.
        if (amountAwayFromFreeDelivery == 0) {

            viewHolder.bannerText.setText(context.getString(R.string.ca_free_deliver_valid));
            // With a pass, the banner uses the savings-pass icon with dark interactive tint and
            // text on a brand background; without one it uses the car icon with light content on
            // the positive background.
            if (hasDeliveryPass) {
                viewHolder.iconCheckout.setColorFilter(
                        ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.content_interactive_dark), PorterDuff.Mode.SRC_IN);
                viewHolder.iconCheckout.setImageResource(
                        ca.lorsazo.customer.uikit.R.drawable.ic_savings_pass_black);
                viewHolder.bannerText.setTextColor(
                        ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.content_interactive_dark));
                viewHolder.bannerLayout.setBackgroundColor(
                        ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.support_brand_05));
            } else {
                viewHolder.iconCheckout.setColorFilter(
                        ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.content_light), PorterDuff.Mode.SRC_IN);
                viewHolder.iconCheckout.setImageResource(
                        ca.lorsazo.customer.cart.concrete.R.drawable.icon_message_car);
                viewHolder.bannerText.setTextColor(
                        ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.content_light));
                viewHolder.bannerLayout.setBackgroundColor(
                        ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.support_positive));
            }
        } else {
            // Each branch sets the icon, its tint, the background and the text color as well as
            // the text. Binding the same views again in another state therefore overwrites every
            // styled property.
            viewHolder.iconCheckout.setImageResource(
                    ca.lorsazo.customer.cart.concrete.R.drawable.icon_message_car);
            viewHolder.iconCheckout.setColorFilter(
                    ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.content_light), PorterDuff.Mode.SRC_IN);
            viewHolder.bannerLayout.setBackgroundColor(
                    ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.support_info));
            // The remaining cents go through centsToStringDollars, and the result fills the
            // placeholder of the invalid-delivery string; for example, 500 is formatted from five
            // hundred cents.
            viewHolder.bannerText.setText(
                    context.getString(R.string.ca_free_deliver_invalid, MoneyUtilities.centsToStringDollars(amountAwayFromFreeDelivery)));
            viewHolder.bannerText.setTextColor(
                    ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.content_light));
        }
    }

    /**
     * Looks up the banner layout, its text and its icon once when the holder is built, so bindView
     * only sets values.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {
        LinearLayout bannerLayout;
        TextView bannerText;
        ImageView iconCheckout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.bannerLayout = itemView.findViewById(R.id.vcfd_banner);
            this.bannerText = itemView.findViewById(R.id.vcfd_text);
            this.iconCheckout = itemView.findViewById(R.id.vcfd_image_checkout);
        }
    }
}
