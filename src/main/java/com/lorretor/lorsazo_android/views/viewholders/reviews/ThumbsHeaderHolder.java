/*
 * Binds a review header row with a picture, a title, a name and a thumbs selector, in a restaurant
 * or a courier variant. Selection changes go to a ThumbsClickListener as the selector's position,
 * and the selector's tag is set to a string naming the choice and the name. The position given to
 * the constructor is reapplied on each bind, after the listener is attached.
 */
package com.lorretor.lorsazo_android.views.viewholders.reviews;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.TogglingImageButton;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class ThumbsHeaderHolder implements SkipFlexHolder<ThumbsHeaderHolder.ViewHolder> {

    private final static long ID = 101;

    public static final int layout = R.layout.view_thumbs_holder;
    private String name;
    /**
     * Final and never updated from clicks, so every rebind restores the position given at
     * construction, not the last one picked.
     */
    private final int currentSelectedPosition;
    private ThumbsClickListener thumbsClickListener;
    private boolean isRestoReview;

    public ThumbsHeaderHolder(boolean isRestoReview,
                              String name,
                              int currentSelectedPosition,
                              ThumbsClickListener thumbsClickListener) {
        this.name = name;
        this.currentSelectedPosition = currentSelectedPosition;
        this.thumbsClickListener = thumbsClickListener;
        this.isRestoReview = isRestoReview;
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.name.setText(name);
        // The one flag picks both the picture and the title string, so the two always match the
        // same variant.
        if (isRestoReview) {
            holder.headerImage.setImageResource(R.drawable.im_restaurant);
        } else {
            holder.headerImage.setImageResource(R.drawable.im_courier);
        }

        if (isRestoReview) {
            holder.headerTitle.setText(holder.itemView.getResources().getString(R.string.vth_how_was_your_food_from));
        } else {
            holder.headerTitle.setText(holder.itemView.getResources().getString(R.string.vth_how_was_your_food_courier));
        }

        holder.thumbs.setOnSelectedListener(selectedId -> {
            // The listener receives getSelectedPosition, not the selectedId that the callback
            // gets.
            thumbsClickListener.thumbsClick(holder.thumbs.getSelectedPosition());
            Resources res = holder.itemView.getResources();

            // tag the button with the current selection state
            switch (holder.thumbs.getSelectedPosition()){
                case 1:
                    holder.thumbs.setTag(res.getString(R.string.thumbs_up, name));
                    break;
                case 0:
                    holder.thumbs.setTag(res.getString(R.string.thumbs_down, name));
                    break;
                case -1:
                    holder.thumbs.setTag(res.getString(R.string.thumbs_unselected_tag, name));
                    break;
            }
        });
        // Applied after the listener is set, so if TogglingImageButton notifies on this call, the
        // restored choice also reaches thumbsClickListener and sets the tag.
        holder.thumbs.setSelectedButton(currentSelectedPosition);
    }

    public interface ThumbsClickListener {
        void thumbsClick(int currentPosition);
    }

    @Override
    public boolean areContentsTheSame(Object others) {
        // Reports equal content for any object passed.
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

    public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder> {

        public final TogglingImageButton thumbs;
        private final ImageView headerImage;
        public final TextView headerTitle;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            thumbs = view.findViewById(R.id.vth_courier_thumbs);
            headerImage = view.findViewById(R.id.vth_resto_image);
            headerTitle = view.findViewById(R.id.vth_header_title);
            name = view.findViewById(R.id.vth_name);
        }
    }

}
