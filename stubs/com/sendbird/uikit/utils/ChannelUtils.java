// Stand-in for the Sendbird UIKit's ChannelUtils (the UIKit is served by no registry here).
package com.sendbird.uikit.utils;

import android.content.Context;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.List;

public final class ChannelUtils {
    private ChannelUtils() {
    }

    /** The channel's name, else the nicknames of its other members, else the UIKit's "no members" text. */
    public static String makeTitleText(Context context, GroupChannel channel) {
        if (!channel.getName().trim().isEmpty()) return channel.getName();
        User me = SendbirdChat.getCurrentUser();
        List<String> names = new ArrayList<>();
        for (User member : channel.getMembers()) {
            if (me != null && member.getUserId().equals(me.getUserId())) continue;
            names.add(member.getNickname().isEmpty() ? member.getUserId() : member.getNickname());
        }
        if (names.isEmpty()) return UIKitResources.string(context, "sb_text_channel_list_title_no_members", "");
        return String.join(", ", names);
    }
}
