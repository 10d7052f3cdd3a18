/*
 * Completes SubtotalOTDetails.ViewHolder with a getMe that returns this, so handleItem passes this
 * instance to the item's bindView during row binding.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.SubtotalOTDetails;

public final class SkipFlexViewHolder_SubtotalOTDetails_ViewHolder extends SubtotalOTDetails.ViewHolder {
    public SkipFlexViewHolder_SubtotalOTDetails_ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
