/*
 * Shows one title string as a list row: the constructor keeps the text and bindView copies it into
 * the TextView that the nested ViewHolder looks up.
 */
package com.lorretor.lorsazo_android.views.viewholders.reviews;

import android.view.View;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class ResponsibilityTextHolder implements SkipFlexHolder<ResponsibilityTextHolder.ViewHolder>{

    public static final int layout = R.layout.view_responsibility_text;
    /**
     * Every instance reports the same item id, 204.
     */
    private static final long ID = 204;

    private String titleText;

    public ResponsibilityTextHolder(String titleText) {
        this.titleText = titleText;
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.responsibilityTitle.setText(titleText);
    }

    @Override
    public boolean areContentsTheSame(Object others) {
        // Reports equal content for any object passed in, of any type, without looking at the
        // title text.
        return true;
    }

    @Override
    public long getItemId() {
        return ID;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder>{

        public final TextView responsibilityTitle;

        public ViewHolder(View view) {
            super(view);
            // bindView relies on the layout holding a view with this id.
            responsibilityTitle = view.findViewById(R.id.vrt_title);
        }
    }
}
