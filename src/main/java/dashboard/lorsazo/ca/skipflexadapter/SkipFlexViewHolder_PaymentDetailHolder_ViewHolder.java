/*
 * Completes PaymentDetailHolder.ViewHolder with a getMe that returns this, so handleItem passes
 * this same instance to the item's bindView when a row is bound.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.PaymentDetailHolder;

public final class SkipFlexViewHolder_PaymentDetailHolder_ViewHolder extends PaymentDetailHolder.ViewHolder {
    public SkipFlexViewHolder_PaymentDetailHolder_ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
