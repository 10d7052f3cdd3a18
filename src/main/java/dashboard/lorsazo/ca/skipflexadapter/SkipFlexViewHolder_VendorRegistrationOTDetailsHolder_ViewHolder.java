/*
 * Completes VendorRegistrationOTDetailsHolder.ViewHolder with a getMe that returns this, so
 * handleItem passes this same instance to the item's bindView whenever the adapter binds a row.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.VendorRegistrationOTDetailsHolder;

public final class SkipFlexViewHolder_VendorRegistrationOTDetailsHolder_ViewHolder extends VendorRegistrationOTDetailsHolder.ViewHolder {
    public SkipFlexViewHolder_VendorRegistrationOTDetailsHolder_ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
