/*
 * Completes TotalOTDetailsHolder.ViewHolder with a getMe that returns this, so handleItem passes
 * this exact instance to the item's bindView when a row binds.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.TotalOTDetailsHolder;

public final class SkipFlexViewHolder_TotalOTDetailsHolder_ViewHolder extends TotalOTDetailsHolder.ViewHolder {
    public SkipFlexViewHolder_TotalOTDetailsHolder_ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
