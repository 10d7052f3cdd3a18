/*
 * Completes RewardsDetailsHolder.ViewHolder with a getMe that returns this, so handleItem passes
 * this instance on to the item's bindView when binding a row.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.RewardsDetailsHolder;

public final class SkipFlexViewHolder_RewardsDetailsHolder_ViewHolder extends RewardsDetailsHolder.ViewHolder {
    public SkipFlexViewHolder_RewardsDetailsHolder_ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
