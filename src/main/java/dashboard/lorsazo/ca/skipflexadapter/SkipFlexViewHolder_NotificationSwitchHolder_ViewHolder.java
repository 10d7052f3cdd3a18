/*
 * Concrete holder for notification switch rows: it passes the item view to the base constructor,
 * and getMe returns this instance as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationSwitchHolder;

public final class SkipFlexViewHolder_NotificationSwitchHolder_ViewHolder extends NotificationSwitchHolder.ViewHolder {
    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }

    public SkipFlexViewHolder_NotificationSwitchHolder_ViewHolder(View itemView) {
        super(itemView);
    }
}
