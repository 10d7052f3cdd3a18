/*
 * Completes CourierAndCustomerInfo.ViewHolder with a getMe that returns this, so handleItem gives
 * this same instance to the item's bindView for binding.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.CourierAndCustomerInfo;

public final class SkipFlexViewHolder_CourierAndCustomerInfo_ViewHolder extends CourierAndCustomerInfo.ViewHolder {
    public SkipFlexViewHolder_CourierAndCustomerInfo_ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
