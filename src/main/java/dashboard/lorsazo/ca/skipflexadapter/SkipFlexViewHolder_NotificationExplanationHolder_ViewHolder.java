package dashboard.lorsazo.ca.skipflexadapter;

import com.lorretor.lorsazo_android.views.viewholders.notificationsetting.NotificationExplanationHolder;

public final class SkipFlexViewHolder_NotificationExplanationHolder_ViewHolder extends NotificationExplanationHolder.ViewHolder {
    /**
     * Returns this instance, so the override compiles only while this class stays a
     * SkipFlexViewHolder.
     */
    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }

    protected SkipFlexViewHolder_NotificationExplanationHolder_ViewHolder() {
        super(null);
    }
}
