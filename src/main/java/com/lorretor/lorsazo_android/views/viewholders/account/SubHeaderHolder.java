/*
 * Shows a section header whose text comes from a string resource id, bound into a single TextView.
 * Two headers count as the same content when their resource ids match, whatever their item ids.
 */
package com.lorretor.lorsazo_android.views.viewholders.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class SubHeaderHolder implements SkipFlexHolder<SubHeaderHolder.ViewHolder> {
    private final long id;
    /**
     * A string resource id, not text; bindView resolves it through setText(int).
     */
    private final int headerTitle;

    static final int layout = R.layout.view_your_account_sub_header;

    public SubHeaderHolder(long id, @StringRes int headerTitle) {
        this.id = id;
        this.headerTitle = headerTitle;
    }

    @Override
    public long getItemId() {
        return id;
    }

    @Override
    public void bindView(SubHeaderHolder.ViewHolder holder) {
        holder.title.setText(headerTitle);
    }

    @Override
    public boolean areContentsTheSame(final Object item) {
        return (item instanceof SubHeaderHolder)
                && headerTitle == ((SubHeaderHolder) item).headerTitle;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    /**
     * Holds the title view found once at creation, so each bind only sets text.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder<SubHeaderHolder.ViewHolder> {

        final TextView title;

        public ViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.vyash_title);
        }
    }

}
