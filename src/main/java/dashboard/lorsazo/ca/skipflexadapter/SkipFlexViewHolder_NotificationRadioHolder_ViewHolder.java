package dashboard.lorsazo.ca.skipflexadapter;

import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationRadioHolder;

public final class SkipFlexViewHolder_NotificationRadioHolder_ViewHolder extends NotificationRadioHolder.ViewHolder {
    /**
     * Returns this instance, so the override compiles only while this class stays a
     * SkipFlexViewHolder.
     */
    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }

    protected SkipFlexViewHolder_NotificationRadioHolder_ViewHolder() {
        super(null);
    }
}
