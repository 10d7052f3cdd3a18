/*
 * Completes CartItemOTDetailsHolder.ViewHolder with a getMe that returns this, so handleItem
 * passes this very instance to the item's bindView for binding.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.CartItemOTDetailsHolder;

public final class SkipFlexViewHolder_CartItemOTDetailsHolder_ViewHolder extends CartItemOTDetailsHolder.ViewHolder {
    public SkipFlexViewHolder_CartItemOTDetailsHolder_ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
