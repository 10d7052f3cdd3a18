/*
 * Completes DetailRestaurantHolder.ViewHolder with a getMe that returns this, so handleItem passes
 * this exact instance to the item's bindView for binding.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.DetailRestaurantHolder;

public final class SkipFlexViewHolder_DetailRestaurantHolder_ViewHolder extends DetailRestaurantHolder.ViewHolder {
    public SkipFlexViewHolder_DetailRestaurantHolder_ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
