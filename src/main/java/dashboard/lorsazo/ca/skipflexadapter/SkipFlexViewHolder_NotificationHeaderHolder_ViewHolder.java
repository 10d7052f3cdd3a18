package dashboard.lorsazo.ca.skipflexadapter;

import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationHeaderHolder;

public final class SkipFlexViewHolder_NotificationHeaderHolder_ViewHolder extends NotificationHeaderHolder.ViewHolder {
    /**
     * Returns this instance, so the override compiles only while this class stays a
     * SkipFlexViewHolder.
     */
    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }

    protected SkipFlexViewHolder_NotificationHeaderHolder_ViewHolder() {
        super(null);
    }
}
