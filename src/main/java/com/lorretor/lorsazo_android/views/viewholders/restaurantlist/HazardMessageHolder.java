/*
 * Shows a hazard message in a list as HTML text with clickable links. The message is fixed at
 * construction, bindView parses it with Html.fromHtml and makes the view visible, and two holders
 * match when their message strings are equal.
 */
package com.lorretor.lorsazo_android.views.viewholders.restaurantlist;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public class HazardMessageHolder implements SkipFlexHolder<HazardMessageHolder.ViewHolder> {
    /**
     * Fixed id shared by every instance, whatever its message.
     */
    public static final int    ID     = 102;
    static final        int    layout = R.layout.view_hazard_message;

    private final String hazardMessage;

    public HazardMessageHolder(String hazardMessage) {
        this.hazardMessage = hazardMessage;
    }

    @Override
    public long getItemId() {
        return ID;
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.hazardMessageView.setText(Html.fromHtml(hazardMessage));
        // Set visible on each bind, whatever visibility the view had before.
        holder.hazardMessageView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return other instanceof HazardMessageHolder && hazardMessage.equals(((HazardMessageHolder) other).hazardMessage);
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder> {
        final TextView hazardMessageView;

        public ViewHolder(View view) {
            super(view);

            // The layout's root view must itself be a TextView; the movement method set here makes
            // links in the parsed HTML respond to taps.
            this.hazardMessageView = (TextView) view;
            hazardMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
