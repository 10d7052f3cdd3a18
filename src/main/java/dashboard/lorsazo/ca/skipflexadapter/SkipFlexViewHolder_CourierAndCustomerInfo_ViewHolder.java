package dashboard.lorsazo.ca.skipflexadapter;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.CourierAndCustomerInfo;

/**
 * Built by onCreateViewHolder for factory id 5. getMe returns this holder for binding.
 */
public final class SkipFlexViewHolder_CourierAndCustomerInfo_ViewHolder extends CourierAndCustomerInfo.ViewHolder {
    protected SkipFlexViewHolder_CourierAndCustomerInfo_ViewHolder() {
        super(null);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
