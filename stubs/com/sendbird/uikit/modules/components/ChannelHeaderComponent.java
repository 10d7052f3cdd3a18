// Stand-in for the Sendbird UIKit's ChannelHeaderComponent (the UIKit is served by no registry here).
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.uikit.utils.ChannelUtils;

/** The channel screen's header: a back (left) button and the channel's title. */
public class ChannelHeaderComponent {
    private View rootView;
    private TextView titleView;
    private View.OnClickListener leftButtonClickListener;

    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup parent, Bundle args) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        Button back = new Button(context);
        back.setText("\u2190");
        back.setOnClickListener(this::onLeftButtonClicked);
        titleView = new TextView(context);
        header.addView(back);
        header.addView(titleView);
        rootView = header;
        return header;
    }

    public View getRootView() {
        return rootView;
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        this.leftButtonClickListener = listener;
    }

    protected void onLeftButtonClicked(View view) {
        if (leftButtonClickListener != null) leftButtonClickListener.onClick(view);
    }

    /** Shows the channel's title (when the default view is in use). */
    public void notifyChannelChanged(GroupChannel channel) {
        if (titleView != null) titleView.setText(ChannelUtils.makeTitleText(titleView.getContext(), channel));
    }
}
