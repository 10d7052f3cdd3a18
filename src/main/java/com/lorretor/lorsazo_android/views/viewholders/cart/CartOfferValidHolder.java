/*
 * A banner row for a referral voucher in a SkipFlex cart list, with the fixed ID 101. The
 * constructor takes the amount still needed and the voucher value, both in cents. bindView turns
 * the banner positive when nothing is left to spend, and informational otherwise, filling the
 * matching string resource with dollar amounts.
 */
package com.lorretor.lorsazo_android.views.viewholders.cart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.lorsazo.customer.uikit.extensions.ContextExtKt;

import com.lorretor.lorsazo_android.R;
import com.lorsazo.android.utilities.helpers.MoneyUtilities;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class CartOfferValidHolder implements SkipFlexHolder {

    public static final long ID = 101;
    /**
     * Both boxed values must be non-null: areContentsTheSame calls equals on them and bindView
     * unboxes referralAmountLeft.
     */
    private Long referralAmountLeft;
    private Long referralValue;

    static final int layout = R.layout.view_cart_offer_valid;

    public CartOfferValidHolder(Long referralAmountLeft, Long referralValue) {
        this.referralAmountLeft = referralAmountLeft;
        this.referralValue = referralValue;
    }

    @Override
    public void bindView(SkipFlexViewHolder skipFlexViewHolder) {
        bindView((ViewHolder)skipFlexViewHolder);
    }

    @Override
    public boolean areContentsTheSame(Object o) {
        // Equality is by value through Long.equals, so two holders with the same cent amounts
        // count as the same contents.
        return (o instanceof CartOfferValidHolder &&
                referralAmountLeft.equals(((CartOfferValidHolder)o).referralAmountLeft)
                && referralValue.equals(((CartOfferValidHolder)o).referralValue));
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

        // Unboxes and compares with zero; only exactly zero selects the valid-voucher text.
        if (referralAmountLeft == 0) {
            viewHolder.banner.setBackgroundColor(
                    ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.support_positive));
            viewHolder.textView.setText(context.getString(R.string.ca_referral_voucher_valid,
                    MoneyUtilities.centsToStringDollars(referralValue)));
        } else {
            viewHolder.banner.setBackgroundColor(
                    ContextExtKt.getColorFromAttr(context, ca.lorsazo.customer.uikit.R.attr.support_info));
            // The amount left fills the first placeholder and the voucher value the second; for
            // example, 250 left on a 1000-cent voucher passes 250 and then 1000, each converted by
            // centsToStringDollars.
            viewHolder.textView.setText(String.format(context.getString(R.string.ca_referral_voucher_invalid),
                    MoneyUtilities.centsToStringDollars(referralAmountLeft),
                    MoneyUtilities.centsToStringDollars(referralValue)));
        }
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final LinearLayout banner;
        final TextView textView;

        public ViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.vcov_text);
            this.banner = view.findViewById(R.id.vcov_banner);
        }
    }
}
