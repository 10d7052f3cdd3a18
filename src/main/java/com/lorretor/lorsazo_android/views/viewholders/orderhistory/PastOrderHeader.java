/*
 * Fixed header row for the past-orders section: it always reports id 100, binds nothing and always
 * reports its contents as unchanged, so its view shows only what its layout holds.
 */
package com.lorretor.lorsazo_android.views.viewholders.orderhistory;

import android.view.View;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class PastOrderHeader implements SkipFlexHolder<PastOrderHeader.ViewHolder> {
    /**
     * Constant id, so every instance counts as the same item.
     */
    private static final long ID     = 100L;
    static final         int  layout = R.layout.view_past_order_header;

    @Override
    public long getItemId() {
        return ID;
    }

    @Override
    public void bindView(ViewHolder holder) {
        // Nothing to do here
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        // All the same conceptually
        return true;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder> {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
