/*
 * Concrete holder for notification radio rows: it passes the item view to the base constructor,
 * and getMe returns this instance as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationRadioHolder;

public final class SkipFlexViewHolder_NotificationRadioHolder_ViewHolder extends NotificationRadioHolder.ViewHolder {
    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }

    public SkipFlexViewHolder_NotificationRadioHolder_ViewHolder(View itemView) {
        super(itemView);
    }
}
