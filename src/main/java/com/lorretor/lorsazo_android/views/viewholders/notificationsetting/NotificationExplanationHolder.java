/*
 * Shows a block of explanatory text in a notification settings list, under an id chosen by the
 * caller. areContentsTheSame always returns false, so every comparison reports this row as
 * changed.
 */
package com.lorretor.lorsazo_android.views.viewholders.notificationsetting;

import android.view.View;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class NotificationExplanationHolder implements SkipFlexHolder {

    /**
     * Supplied by the caller, so two explanation rows given the same id share it.
     */
    private long ID;
    private String text;
    static final int layout = R.layout.view_notification_settings_explanation;

    public NotificationExplanationHolder(String text, long id) {
        ID = id;
        this.text = text;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((NotificationExplanationHolder.ViewHolder) holder);
    }

    public void bindView(NotificationExplanationHolder.ViewHolder viewHolder) {
        // The text is bound exactly as given, including a null string.
        viewHolder.description.setText(text);
    }

    @Override
    public boolean areContentsTheSame(Object o) {
        return false;
    }

    @Override
    public long getItemId() {
        return ID;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    /**
     * Caches the description view found when the holder is created.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description);
        }
    }
}
