/*
 * Binds one tile of the order tracker's paged list: a time label, HTML text, back and forward
 * arrows, a row of page dots and an optional cancel button. bindView picks one of three arrow and
 * colour layouts from isCurrent and isFirstOnList, rebuilds the dots from listSize and id, and
 * wires the arrows to OnTileClickListener. The cancel button calls back into the parent fragment,
 * so parent has to be an OrderTrackerFragment for that click to work.
 */
package com.lorretor.lorsazo_android.views.viewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.api.response.Order;
import com.lorretor.lorsazo_android.fragments.OrderTrackerFragment;
import com.lorretor.lorsazo_android.fragments.ordertracker.OrderTrackerTileFragment;
import com.lorretor.lorsazo_android.utilities.DebouncedOnClickListener;
import com.lorsazo.android.utilities.helpers.ViewHelper;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class OrderTrackerTileHolder implements SkipFlexHolder<OrderTrackerTileHolder.OrderTrackerTileViewHolder> {
    final OnTileClickListener onTileClickListener;
    /**
     * One-based position of this tile; bindView tints the dot whose index equals it.
     */
    private int id;
    OrderTrackerTileFragment.TileInfo info;
    /**
     * Current wins over first, so a tile that is both hides the forward arrow, the back arrow and
     * the dot row.
     */
    Boolean isFirstOnList, isCurrent;
    private int listSize;
    private Context context;
    private Fragment parent;

    static final int layout = R.layout.item_order_tracker_tile;

    public OrderTrackerTileHolder(int id, OrderTrackerTileFragment.TileInfo info, boolean isFirstOnList, boolean isCurrent, final OnTileClickListener onTileClickListener, int size, Context context, Fragment parent) {
        this.onTileClickListener = onTileClickListener;
        this.id = id;
        this.info = info;
        this.isFirstOnList = isFirstOnList;
        this.isCurrent = isCurrent;
        this.listSize = size;
        this.context = context;
        this.parent = parent;
    }

    public interface OnTileClickListener {
        /**
         * forward is true for the right arrow and false for the left one.
         */
        void onTileClickListener(boolean forward);
    }

    @Override
    public long getItemId() {
        return id;
    }

    @Override
    public void bindView(OrderTrackerTileHolder.OrderTrackerTileViewHolder holder) {

        int timeColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.greyDeactivated);
        int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.primaryBlack);

            // Each branch sets every arrow, the time and the dot row, so a view bound earlier for
            // another tile keeps none of its old visibility or colour. The current tile shows its
            // text in primaryBlack and hides the time; other tiles are greyed.
            if (isCurrent) {
                holder.forwardArrow.setVisibility(View.INVISIBLE);
                holder.previousArrow.setVisibility(isFirstOnList ? View.INVISIBLE : View.VISIBLE);
                holder.time.setVisibility(View.GONE);
                holder.pageSelectorWrapper.setVisibility(isFirstOnList ? View.GONE : View.VISIBLE);
                holder.text.setTextColor(color);
                holder.time.setTextColor(color);
            } else if (isFirstOnList) {
                holder.pageSelectorWrapper.setVisibility(View.VISIBLE);
                holder.forwardArrow.setVisibility(View.VISIBLE);
                holder.previousArrow.setVisibility(View.INVISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.text.setTextColor(timeColor);
                holder.time.setTextColor(timeColor);
            } else {
                holder.pageSelectorWrapper.setVisibility(View.VISIBLE);
                holder.forwardArrow.setVisibility(View.VISIBLE);
                holder.previousArrow.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.text.setTextColor(timeColor);
                holder.time.setTextColor(timeColor);
            }

            // Each dot is a 4dp square with a 4dp gap on its right only; one LayoutParams object
            // is shared by every dot.
            int leftRightMargin = ViewHelper.dpToPx(context.getResources(), 4);
            int width = ViewHelper.dpToPx(context.getResources(), 4);
            LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(width, width);
            marginParams.setMargins(0, 0, leftRightMargin, 0);
            holder.pageSelectorWrapper.removeAllViews();
            // Dots are numbered from 1 to match id: with listSize 3 and id 2 the middle dot is
            // tinted colorAccent and the other two grey. With listSize 0 the row stays empty.
            for (int i = 1; i <= listSize; i++) {
                View iv = new View(context);
                iv.setLayoutParams(marginParams);
                iv.setBackgroundResource(R.drawable.circle);
                if (i == id) {
                    iv.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                } else {
                    iv.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_ATOP);
                }
                // Dots are appended to the wrapper, which is cleared before the loop.
                holder.pageSelectorWrapper.addView(iv);
            }

            holder.time.setText(info.time());
            holder.text.setText(fromHtml(info.text()));
            // Listeners are set on every bind, replacing any left from an earlier tile bound to
            // the same view.
            holder.previousArrow.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    onTileClickListener.onTileClickListener(false);
                }
            });

            holder.forwardArrow.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    onTileClickListener.onTileClickListener(true);
                }
            });

        if (info.showCancelOrderButton()) {
            holder.cancelOrder.setVisibility(View.VISIBLE);
            // The cast assumes parent is an OrderTrackerFragment; the dialog is opened with
            // PENDING whatever the tile shows.
            holder.cancelOrder.setOnClickListener(view -> {
                ((OrderTrackerFragment) parent)
                        .showCancelOrderDialog(Order.Status.PENDING);

            });

        } else {
            holder.cancelOrder.setVisibility(View.GONE);
        }
    }

    /**
     * From API 24 Html.fromHtml takes a mode flag, and FROM_HTML_MODE_LEGACY matches what the
     * one-argument form gives on older versions.
     */
    private Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    @Override
    public boolean areContentsTheSame(Object item) {
        // Compares against a TileInfo, not another holder: true only when item is a TileInfo equal
        // to info.
        return (item instanceof OrderTrackerTileFragment.TileInfo) && info.equals(item);
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public static abstract class OrderTrackerTileViewHolder extends SkipFlexViewHolder<OrderTrackerTileViewHolder> {
        TextView time;
        TextView text;
        ImageView previousArrow, forwardArrow;
        LinearLayout pageSelectorWrapper;
        Button cancelOrder;

        public OrderTrackerTileViewHolder(View view) {
            super(view);

            time = view.findViewById(R.id.iott_time);
            text = view.findViewById(R.id.iott_tile_text);
            previousArrow = view.findViewById(R.id.iott_chevron_left);
            forwardArrow = view.findViewById(R.id.iott_chevron_right);
            pageSelectorWrapper = view.findViewById(R.id.iott_page_selector);
            cancelOrder = view.findViewById(R.id.iott_cancel_order);

        }
    }
}
