/*
 * Shows a clickable skip row with a text label and an optional arrow on the left or right. The
 * constructor stores the label, the CourierReviewFragment.ArrowDirection and a listener. bindView
 * sets the text, shows at most one arrow according to the direction, and makes a click anywhere on
 * the root layout call skipReviewButtonClick.
 */
package com.lorretor.lorsazo_android.views.viewholders.reviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.fragments.ordertracker.CourierReviewFragment;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class SkipToReviewHolder implements SkipFlexHolder<SkipToReviewHolder.ViewHolder> {

    public static final int layout = R.layout.view_skip_to_review;
    /**
     * Every instance shares item id 300.
     */
    private static final long ID = 300;
    private String buttonText;
    private SkipReviewButtonListener skipReviewButtonListener;
    private CourierReviewFragment.ArrowDirection arrowDirection;

    public interface SkipReviewButtonListener {
        void skipReviewButtonClick();
    }

    public SkipToReviewHolder(String buttonText,
                              CourierReviewFragment.ArrowDirection arrowDirection,
                              SkipReviewButtonListener skipReviewButtonListener) {
        this.buttonText = buttonText;
        this.skipReviewButtonListener = skipReviewButtonListener;
        this.arrowDirection = arrowDirection;
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.skipReview.setText(buttonText);

        // Each listed case sets both arrows' visibility, so a recycled view keeps no arrow from an
        // earlier bind; arrowDirection must not be null, since a switch on a null enum throws
        // NullPointerException.
        switch (arrowDirection) {
            case ARROW_LEFT:
                holder.arrowLeft.setVisibility(View.VISIBLE);
                holder.arrowRight.setVisibility(View.GONE);
                break;
            case ARROW_RIGHT:
                holder.arrowLeft.setVisibility(View.GONE);
                holder.arrowRight.setVisibility(View.VISIBLE);
                break;
            case NO_ARROW:
                holder.arrowLeft.setVisibility(View.GONE);
                holder.arrowRight.setVisibility(View.GONE);
                break;
        }

        // The click is taken on the root layout, not only on the label, and replaces any listener
        // that a past bind set.
        holder.rootLayout.setOnClickListener(view -> {
            skipReviewButtonListener.skipReviewButtonClick();
        });
    }

    @Override
    public boolean areContentsTheSame(Object others) {
        // Never reports equal content.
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

        public TextView skipReview;
        public final View rootLayout;
        public ImageView arrowLeft;
        public ImageView arrowRight;

        public ViewHolder(View view) {
            super(view);
            skipReview = view.findViewById(R.id.vstr_food_review_button);
            rootLayout = view.findViewById(R.id.vstr_root_layout);
            arrowLeft = view.findViewById(R.id.vstr_arrow_left);
            arrowRight = view.findViewById(R.id.vstr_arrow_right);
        }
    }

}
