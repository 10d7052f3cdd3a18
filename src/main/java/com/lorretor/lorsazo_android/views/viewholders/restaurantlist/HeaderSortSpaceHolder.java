/*
 * Blank spacer row for the restaurant list with the fixed id 0: bindView does nothing and
 * areContentsTheSame always returns true, so its look comes only from its layout.
 */
package com.lorretor.lorsazo_android.views.viewholders.restaurantlist;

import android.view.View;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class HeaderSortSpaceHolder implements SkipFlexHolder<HeaderSortSpaceHolder.ViewHolder> {
    /**
     * Public so other code can refer to this row by id; every instance shares it.
     */
    public static final long ID     = 0L;
    static final        int  layout = R.layout.view_sort_spacing;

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
