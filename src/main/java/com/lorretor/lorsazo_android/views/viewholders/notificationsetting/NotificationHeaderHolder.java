/*
 * Shows a sub-header title in a notification settings list, under an id chosen by the caller. The
 * list takes the layout from getLayout and calls bindView with a generic holder, which is cast to
 * the nested ViewHolder to set the title. areContentsTheSame compares titles without failing on
 * null.
 */
package com.lorretor.lorsazo_android.views.viewholders.notificationsetting;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class NotificationHeaderHolder implements SkipFlexHolder {

    /**
     * Not final, but nothing here assigns it after construction.
     */
    private long itemId;
    private final String headerTitle;
    static final int layout = R.layout.notifications_sub_header;

    public NotificationHeaderHolder(long itemId, String headerTitle) {
        this.itemId = itemId;
        this.headerTitle = headerTitle;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((NotificationHeaderHolder.ViewHolder) holder);
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public void bindView(NotificationHeaderHolder.ViewHolder viewHolder) {
        // headerTitle is final, so a holder always shows the title it was built with; a new title
        // needs a new holder.
        viewHolder.title.setText(headerTitle);
    }

    /**
     * TextUtils.equals treats two null titles as equal and a null title against a non-null one as
     * different.
     */
    @Override
    public boolean areContentsTheSame(Object o) {
        // Compares the title, so a new title under the same id is treated as changed and rebound.
        return o instanceof NotificationHeaderHolder
                && TextUtils.equals(headerTitle, ((NotificationHeaderHolder) o).headerTitle);
    }

    /**
     * Caches the title view found when the holder is created.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.vyash_title);
        }
    }
}
