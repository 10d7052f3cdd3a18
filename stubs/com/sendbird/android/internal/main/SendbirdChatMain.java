// Stand-in for the Sendbird Chat SDK's internal main object (the SDK is served by no registry here): it only hands
// out the channel manager of the in-memory stand-in (see SendbirdChat).
package com.sendbird.android.internal.main;

import com.sendbird.android.internal.channel.ChannelManager;

public final class SendbirdChatMain {
    private final ChannelManager channelManager = new ChannelManager();

    public ChannelManager getChannelManager() {
        return channelManager;
    }
}
