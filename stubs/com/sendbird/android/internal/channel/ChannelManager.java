// Stand-in for the Sendbird Chat SDK's internal channel manager (the SDK is served by no registry here). Only group
// channels exist in this in-memory stand-in, so the open and feed broadcasters hold nothing to clear.
package com.sendbird.android.internal.channel;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;

public final class ChannelManager {
    private final Broadcaster openChannelBroadcaster = new Broadcaster(() -> { });
    private final Broadcaster feedChannelBroadcaster = new Broadcaster(() -> { });
    private final Broadcaster groupChannelBroadcaster = new Broadcaster(() -> {
        for (GroupChannel channel : SendbirdChat.getGroupChannels()) channel.clearChangeListeners();
    });

    public Broadcaster getOpenChannelBroadcaster() {
        return openChannelBroadcaster;
    }

    public Broadcaster getGroupChannelBroadcaster() {
        return groupChannelBroadcaster;
    }

    public Broadcaster getFeedChannelBroadcaster() {
        return feedChannelBroadcaster;
    }
}
