/*
 * Shows a cart subtotal in a single row with the fixed id 103. The subtotal is given in cents and
 * shown as a dollar string. Two instances count as the same content when their cent values match,
 * so only a change in the amount reports the row as changed.
 */
package com.lorretor.lorsazo_android.views.viewholders.cart;

import android.view.View;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;
import com.lorsazo.android.utilities.helpers.MoneyUtilities;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class CartSubtotalHolder implements SkipFlexHolder {

    public static final long ID = 103L;
    private long subtotal;
    static final int layout = R.layout.view_cart_subtotal;

    public CartSubtotalHolder(long subtotal) {
        this.subtotal = subtotal;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((CartSubtotalHolder.ViewHolder) holder);
    }
    @Override
    public int getLayout() {
        return layout;
    }
    public void bindView(CartSubtotalHolder.ViewHolder viewHolder) {
        // The value is in cents, for example 1250, and MoneyUtilities formats it as dollars for
        // display.
        viewHolder.totalPrice.setText(MoneyUtilities.centsToStringDollars(subtotal));
    }

    @Override
    public boolean areContentsTheSame(Object o) {
        // This is a plain long comparison: 1250 against 1250 counts as unchanged, while 1250
        // against 1300 counts as changed.
        return o instanceof CartSubtotalHolder && subtotal == (((CartSubtotalHolder) o).subtotal);
    }

    @Override
    public long getItemId() {
        return ID;
    }
    /**
     * Caches the total-price view found when the holder is created.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final TextView totalPrice;
        public ViewHolder(View itemView) {
            super(itemView);
            totalPrice = itemView.findViewById(R.id.vcs_total_price);
        }
    }
}
