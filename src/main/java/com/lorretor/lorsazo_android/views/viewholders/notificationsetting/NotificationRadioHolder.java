/*
 * Shows a notification option as a radio button row that can be enabled or disabled. When the row
 * is enabled, a tap anywhere on it clicks the radio button, stores the resulting state in
 * radioChecked and reports it to OnRadioListener. When it is disabled, the row takes the disabled
 * content colour and is marked not clickable. radioChecked is shared between bind and the click
 * handler, so a later bind shows the last state the user chose. areContentsTheSame always returns
 * false, so every comparison reports the row as changed.
 */
package com.lorretor.lorsazo_android.views.viewholders.notificationsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import ca.lorsazo.customer.uikit.extensions.ContextExtKt;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class NotificationRadioHolder implements SkipFlexHolder {

    private long itemId;
    private String title;
    private boolean radioEnabled;
    /**
     * Package-visible and updated by the click handler, so it holds the latest choice for later
     * binds.
     */
    boolean radioChecked;
    OnRadioListener onRadioListener;
    static final int layout = R.layout.notifications_radio_switch_item;

    public NotificationRadioHolder(long itemId, String title, boolean radioChecked, boolean radioEnabled, OnRadioListener onRadioListener) {
        this.itemId = itemId;
        this.title = title;
        this.radioEnabled = radioEnabled;
        this.radioChecked = radioChecked;
        this.onRadioListener = onRadioListener;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((NotificationRadioHolder.ViewHolder) holder);
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public void bindView(NotificationRadioHolder.ViewHolder viewHolder) {
        viewHolder.title.setText(title);
        // Each branch sets the enabled state and colour explicitly, because a recycled view may
        // still carry the other state from its previous item.
        if (radioEnabled) {
            viewHolder.title.setEnabled(true);
            viewHolder.viewLayout.setEnabled(true);
            // The colour is resolved from a theme attribute through the view's context, so it
            // follows the current theme.
            viewHolder.title.setTextColor(ContextExtKt.getColorFromAttr(viewHolder.itemView.getContext(), ca.lorsazo.customer.uikit.R.attr.content_default));
            viewHolder.itemView.setOnClickListener(view -> {
                // Clicking a RadioButton only turns it on and never off, so after this call
                // isChecked reads true and the listener gets true.
                viewHolder.radioControl.performClick();
                radioChecked = viewHolder.radioControl.isChecked();
                onRadioListener.onSwitch(radioChecked);
            });
        } else {
            viewHolder.title.setEnabled(false);
            viewHolder.itemView.setClickable(false);
            viewHolder.viewLayout.setEnabled(false);
            viewHolder.title.setTextColor(ContextExtKt.getColorFromAttr(viewHolder.itemView.getContext(), ca.lorsazo.customer.uikit.R.attr.content_disabled));
        }
        // These are set after the branch so enabled and disabled rows both show the stored state,
        // and the radio's own enabled flag matches the row.
        viewHolder.radioControl.setChecked(radioChecked);
        viewHolder.radioControl.setEnabled(radioEnabled);
    }

    @Override
    public boolean areContentsTheSame(Object o) {
        return false;
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final LinearLayout viewLayout;
        final TextView title;
        final RadioButton radioControl;

        public ViewHolder(View itemView) {
            super(itemView);
            viewLayout = itemView.findViewById(R.id.nrsi_view_layout);
            title = itemView.findViewById(R.id.nrsi_title);
            radioControl = itemView.findViewById(R.id.nrsi_radio_button);
        }
    }

    public interface OnRadioListener {
        void onSwitch(boolean isChecked);
    }
}
