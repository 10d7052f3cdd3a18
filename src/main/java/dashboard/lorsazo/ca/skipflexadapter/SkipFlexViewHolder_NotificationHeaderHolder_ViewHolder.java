/*
 * Concrete holder for notification header rows: it passes the item view to the base constructor,
 * and getMe returns this instance as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationHeaderHolder;

public final class SkipFlexViewHolder_NotificationHeaderHolder_ViewHolder extends NotificationHeaderHolder.ViewHolder {
    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }

    public SkipFlexViewHolder_NotificationHeaderHolder_ViewHolder(View itemView) {
        super(itemView);
    }
}
