/*
 * Shows a notification option as a titled switch row. A tap anywhere on the row clicks the switch,
 * which toggles it, then stores the result in switchChecked and reports it to OnSwitchListener.
 * bindView later restores the switch from switchChecked. areContentsTheSame compares only the
 * checked state, so a new title under the same id alone does not count as a change.
 */
package com.lorretor.lorsazo_android.views.viewholders.notificationsetting;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class NotificationSwitchHolder implements SkipFlexHolder {

    private final long itemId;
    private final String title;
    /**
     * Changed by the click handler, so after a tap this holder and the switch agree, and a later
     * bind shows the same value.
     */
    boolean switchChecked;
    OnSwitchListener onSwitchListener;
    static final int layout = R.layout.view_your_account_sub_switch_item;

    public NotificationSwitchHolder(long itemId, String title, boolean switchChecked, OnSwitchListener onSwitchListener) {
        this.itemId = itemId;
        this.title = title;
        this.switchChecked = switchChecked;
        this.onSwitchListener = onSwitchListener;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((NotificationSwitchHolder.ViewHolder) holder);
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public void bindView(NotificationSwitchHolder.ViewHolder viewHolder) {
        viewHolder.title.setText(title);
        // Each bind replaces the listener, so a recycled row reports to this item's listener and
        // updates this item's state.
        viewHolder.itemView.setOnClickListener(view -> {
            // performClick toggles the switch first, so reading isChecked afterwards gives the new
            // value: false becomes true, and true becomes false.
            viewHolder.switchControl.performClick();
            switchChecked = viewHolder.switchControl.isChecked();
            onSwitchListener.onSwitch(switchChecked);
        });
        // setChecked does not call the item view's click listener, so binding restores the state
        // without reporting a switch.
        viewHolder.switchControl.setChecked(switchChecked);
    }

    @Override
    public boolean areContentsTheSame(Object o) {
        return o instanceof NotificationSwitchHolder && switchChecked == (((NotificationSwitchHolder) o).switchChecked);
    }

    /**
     * Caches the title and switch views found when the holder is created.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final TextView title;
        final SwitchMaterial switchControl;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.vyassi_title);
            switchControl = itemView.findViewById(R.id.vyassi_switch);
        }
    }

    public interface OnSwitchListener {
        void onSwitch(boolean isChecked);
    }
}
