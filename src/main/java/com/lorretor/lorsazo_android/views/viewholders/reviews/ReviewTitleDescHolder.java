/*
 * Shows one title string as a list row: the constructor keeps the text and bindView puts it in the
 * TextView that the nested ViewHolder finds.
 */
package com.lorretor.lorsazo_android.views.viewholders.reviews;

import android.view.View;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class ReviewTitleDescHolder implements SkipFlexHolder<ReviewTitleDescHolder.ViewHolder> {

    /**
     * Public item id shared by every instance, 102.
     */
    public final static long ID = 102;
    public static final int layout = R.layout.view_title_desc_holder;
    private String titleString;

    public ReviewTitleDescHolder(String titleString) {
        this.titleString = titleString;
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.reviewTitle.setText(titleString);
    }

    @Override
    public boolean areContentsTheSame(Object others) {
        // Never reports equal content, whatever object is passed.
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

    public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder> {

        public TextView reviewTitle;

        public ViewHolder(View view) {
            super(view);
            // bindView needs the layout to hold a view with this id.
            reviewTitle = view.findViewById(R.id.vtdh_review_feedback_title);
        }
    }

}
