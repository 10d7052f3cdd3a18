/*
 * Shows a titled row that reports taps to a listener, passing the row's adapter position. The
 * title is a string resource id, and the item id comes from the caller. areContentsTheSame
 * compares only the title resource.
 */
package com.lorretor.lorsazo_android.views.viewholders.account;

import android.view.View;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.utilities.DebouncedOnClickListener;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class SubAddItemHolder implements SkipFlexHolder {

    private final long itemId;
    /**
     * A string resource id, not text; setText(int) resolves it when the row is bound.
     */
    private final int title;
    final OnAddClickListener onAddClickListener;
    static final int layout = R.layout.view_your_account_sub_add_item;

    public SubAddItemHolder(long itemId, int title, OnAddClickListener onAddClickListener) {
        this.itemId = itemId;
        this.title = title;
        this.onAddClickListener = onAddClickListener;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((SubAddItemHolder.ViewHolder) holder);
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public void bindView(SubAddItemHolder.ViewHolder viewHolder) {
        viewHolder.title.setText(title);
        // Each bind sets a new debounced listener in place of the one from the holder's previous
        // item, so a recycled row never reports through the old item's listener.
        viewHolder.itemView.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The position is read at click time, not bind time, so it reflects moves since
                // binding; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
                onAddClickListener.onAddClick(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public boolean areContentsTheSame(Object o) {
        // Only the title is compared, so a different listener or item id alone still counts as the
        // same content.
        return o instanceof SubAddItemHolder && title == (((SubAddItemHolder) o).title);
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.vyasai_title);
        }
    }

    public interface OnAddClickListener {
        void onAddClick(int position);
    }
}
