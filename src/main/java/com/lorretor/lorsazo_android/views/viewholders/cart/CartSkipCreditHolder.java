/*
 * Shows a user's skip-credit total as one row in a SkipFlex list: the constructor stores the
 * total, bindView writes it as money text into the TextView that the nested ViewHolder finds in
 * its layout, and areContentsTheSame compares totals.
 */
package com.lorretor.lorsazo_android.views.viewholders.cart;

import android.view.View;
import android.widget.TextView;

import com.lorsazo.android.utilities.helpers.MoneyUtilities;
import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class CartSkipCreditHolder implements SkipFlexHolder<CartSkipCreditHolder.ViewHolder> {

    public final static long ID = 104;
    public static final int layout = R.layout.view_cart_skip_credits;
    private Long totalUserSkipCredits;

    public CartSkipCreditHolder(Long totalUserSkipCredits) {
        this.totalUserSkipCredits = totalUserSkipCredits;
    }

    @Override
    public void bindView(ViewHolder holder) {
        // The stored total goes through MoneyUtilities.centsToStringDollars, and its result is the
        // whole label text.
        holder.totalCredits.setText(MoneyUtilities.centsToStringDollars(totalUserSkipCredits));
    }

    @Override
    public boolean areContentsTheSame(Object others) {
        if (others instanceof CartSkipCreditHolder) {
            // Two holders match only when their totals are equal by Long.equals; this holder's
            // total must not be null, since equals is called on it.
            return totalUserSkipCredits.equals(((CartSkipCreditHolder) others).totalUserSkipCredits);
        }
        return false;
    }

    @Override
    public long getItemId() {
        return ID;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder> {

        public final TextView totalCredits;

        public ViewHolder(View view) {
            super(view);
            totalCredits = view.findViewById(R.id.vcsc_total_credits);
        }
    }

}
