package dashboard.lorsazo.ca.skipflexadapter;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.VendorRegistrationOTDetailsHolder;

/**
 * Built by onCreateViewHolder for factory id 7, the last explicit case before the default.
 */
public final class SkipFlexViewHolder_VendorRegistrationOTDetailsHolder_ViewHolder extends VendorRegistrationOTDetailsHolder.ViewHolder {
    protected SkipFlexViewHolder_VendorRegistrationOTDetailsHolder_ViewHolder() {
        super(null);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
