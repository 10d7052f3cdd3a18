/*
 * Ties a feed channel's message collection to the channel manager. The constructor derives a
 * per-instance handler id and then subscribes a feed-channel handler under it.
 * unregisterEventHandler later removes that subscription by the same id. refreshChannelByApi
 * reloads the channel by its underlying group-channel URL; it either reports an error at once or
 * fetches the channel on a new thread.
 */
package com.sendbird.android.collection;

import com.privomex.pie.theme.ThemeKt$JetTheme$1$1;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.exception.SendbirdNetworkException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdChatMain$createMessageCollection$1;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageManagerImpl;
import com.sendbird.android.internal.stats.StatCollector;
import com.sendbird.android.params.MessageListParams;

import kotlin.concurrent.ThreadsKt$thread$thread$1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationCollection extends BaseMessageCollection {
    /**
     * Ends with this instance's identity hash and serves as the key for both subscribing and
     * unsubscribing.
     */
    public final String notificationCollectionGroupChannelHandlerId;

    public NotificationCollection(SendbirdContext context, ChannelManager channelManager, MessageManagerImpl messageManager, SendbirdChatMain$createMessageCollection$1 createCollectionCallback, String channelUrl, FeedChannel channel, MessageListParams params, long startingPoint, StatCollector statCollector) {
        super(context, channelManager, messageManager, createCollectionCallback, channelUrl, channel, params, startingPoint, statCollector);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(messageManager, "messageManager");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(statCollector, "statCollector");
        // With an identity hash of 12345, the id becomes
        // NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_12345. It must be set before the next
        // line, which subscribes under it.
        notificationCollectionGroupChannelHandlerId = Intrinsics.stringPlus("NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_", System.identityHashCode(this));
        registerEventHandler$sendbird_release();
    }

    @Override
    public void refreshChannelByApi(ThemeKt$JetTheme$1$1 onComplete) {
        ChannelManager channelManager = this.channelManager;
        ChannelType channelType = ChannelType.FEED;
        // The URL comes from the FeedChannel's wrapped groupChannel, so _channel must be a
        // FeedChannel or the cast throws.
        String channelUrl = ((FeedChannel) _channel).groupChannel._url;
        // An empty URL fails synchronously: the callback runs on the caller's thread with a null
        // channel and the exception, and no thread is started.
        if (channelUrl.length() == 0) {
            SendbirdNetworkException e = new SendbirdNetworkException(5, "channelUrl shouldn't be empty.");
            Logger.w(e.getMessage());
            onComplete.invoke(null, e);
        } else {
            // Fetch the channel on a background thread
            MessageCollection$refreshChannelByApi$$inlined$getChannel$1 getChannelTask = new MessageCollection$refreshChannelByApi$$inlined$getChannel$1(channelManager, channelType, channelUrl, onComplete, 1);
            new ThreadsKt$thread$thread$1(getChannelTask).start();
        }
    }

    @Override
    public void registerEventHandler$sendbird_release() {
        // The superclass registers its handlers first. The collection is then wrapped in an
        // internal handler, which a feed-channel handler wraps in turn, subscribed under this
        // instance's id.
        super.registerEventHandler$sendbird_release();
        MessageCollection$registerEventHandler$2 internalHandler = new MessageCollection$registerEventHandler$2(this, 1);
        NotificationCollection$registerEventHandler$1 feedChannelHandler = new NotificationCollection$registerEventHandler$1(internalHandler);
        channelManager.subscribeInternal$sendbird_release(notificationCollectionGroupChannelHandlerId, feedChannelHandler);
    }

    @Override
    public void unregisterEventHandler$sendbird_release() {
        super.unregisterEventHandler$sendbird_release();
        Logger.dev("unregister");
        // Removes the subscription made in registerEventHandler by using the same id, after the
        // superclass has detached its own handlers.
        channelManager.unsubscribe(notificationCollectionGroupChannelHandlerId, true);
    }
}
