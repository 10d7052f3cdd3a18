// Stand-in for the Sendbird UIKit's ChannelViewModel (the UIKit is served by no registry here).
package com.sendbird.uikit.vm;

import androidx.lifecycle.ViewModel;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.uikit.model.ReadyStatus;

/** The channel that a channel screen shows, found through the chat stand-in. */
public class ChannelViewModel extends ViewModel {
    private final String channelUrl;
    private final MessageListParams messageListParams;
    private GroupChannel channel;

    public ChannelViewModel(String channelUrl, MessageListParams messageListParams) {
        this.channelUrl = channelUrl;
        this.messageListParams = messageListParams == null ? new MessageListParams() : messageListParams;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public MessageListParams getMessageListParams() {
        return messageListParams;
    }

    /** The channel, or null until authenticate found it. */
    public GroupChannel getChannel() {
        return channel;
    }

    /** Finds the channel for the connected user: READY, or ERROR when there is none. */
    public ReadyStatus authenticate() {
        GroupChannel.getChannel(channelUrl, (found, e) -> channel = e == null ? found : null);
        return channel != null ? ReadyStatus.READY : ReadyStatus.ERROR;
    }

    public void sendUserMessage(String text) {
        if (channel != null) channel.sendUserMessage(text, null);
    }
}
