/*
 * Declares the callbacks a message collection receives: channel deletion and update with a group
 * channel context, a no-argument signal for a large gap, and lists of added, deleted or updated
 * messages with their channel.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.collection.BaseMessageContext;
import com.sendbird.android.collection.GroupChannelContext;

import java.util.List;

public interface BaseMessageCollectionHandler {
    void onChannelDeleted(GroupChannelContext context, String channelUrl);
    void onChannelUpdated(GroupChannelContext context, BaseChannel channel);
    void onHugeGapDetected();
    void onMessagesAdded(BaseMessageContext context, BaseChannel channel, List messages);
    void onMessagesDeleted(BaseMessageContext context, BaseChannel channel, List messages);
    void onMessagesUpdated(BaseMessageContext context, BaseChannel channel, List messages);
}
