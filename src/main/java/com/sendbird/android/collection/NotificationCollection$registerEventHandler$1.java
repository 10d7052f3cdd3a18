/*
 * Feed-channel handler built by NotificationCollection, which passes a
 * MessageCollection$registerEventHandler$2 through to the superclass.
 */
package com.sendbird.android.collection;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.channel.InternalFeedChannelHandler;
import com.sendbird.android.message.BaseMessage;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCollection$registerEventHandler$1 extends InternalFeedChannelHandler {
    public NotificationCollection$registerEventHandler$1(MessageCollection$registerEventHandler$2 handler) {
        super(handler);
    }

    @Override
    public void onMessageReceived(BaseChannel channel, BaseMessage message) {
        // The override only checks that the channel and the message are non-null and throws
        // otherwise; it adds no handling of its own.
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
