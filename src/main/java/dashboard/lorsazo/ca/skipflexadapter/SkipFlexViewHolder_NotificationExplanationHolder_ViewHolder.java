/*
 * Concrete holder for notification explanation rows: it hands the item view to the base
 * constructor, and getMe returns this instance typed as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationExplanationHolder;

public final class SkipFlexViewHolder_NotificationExplanationHolder_ViewHolder extends NotificationExplanationHolder.ViewHolder {
    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }

    public SkipFlexViewHolder_NotificationExplanationHolder_ViewHolder(View itemView) {
        super(itemView);
    }
}
