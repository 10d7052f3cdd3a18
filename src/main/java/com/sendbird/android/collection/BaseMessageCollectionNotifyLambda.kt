/*
 * Routes one batch of message changes to a collection handler, picking the callback by classId and
 * the arguments by the runtime types of both the handler and the collection's channel. A
 * MessageCollectionHandler is called only when the channel is a GroupChannel, and it gets a
 * MessageContext built from the first message's sending status. A
 * FeedNotificationChannelViewModelHandler is called only for a FeedChannel, and it gets a
 * NotificationContext. Any other handler and channel pairing produces no call.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.vm.FeedNotificationChannelViewModelHandler
import kotlin.jvm.internal.Lambda

/**
 * The arity of 1 passed to Lambda matches the single handler parameter of invoke, so one instance
 * can be handed to code that applies it to each registered handler.
 */
class BaseMessageCollectionNotifyLambda(
    private val collection: BaseMessageCollection,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>,
    private val classId: Int
) : Lambda<Unit>(1), Function1<BaseMessageCollectionHandler, Unit> {
    // classId 0 reports added messages, 1 deleted messages, any other value updated messages
    override fun invoke(handler: BaseMessageCollectionHandler) {
        when (this.classId) {
            0 -> {
                if(handler is MessageCollectionHandler) {
                    if(collection._channel is GroupChannel) {
                        // Reading messages[0] requires a non-empty list: an empty list throws
                        // IndexOutOfBoundsException before the handler is called, and the same
                        // holds for the delete and update branches.
                        handler.onMessagesAdded(MessageContext(collectionEventSource, messages[0].sendingStatus), collection._channel as GroupChannel, messages)
                    }
                }
                else if(handler is FeedNotificationChannelViewModelHandler) {
                    if(collection._channel is FeedChannel) {
                        // The feed path never reads an element of messages, so an empty list is
                        // passed through to the handler unchanged.
                        handler.onMessagesAdded(NotificationContext(collectionEventSource), collection._channel as FeedChannel, messages)
                    }
                }
            }
            1 -> {
                if(handler is MessageCollectionHandler) {
                    if(collection._channel is GroupChannel) {
                        handler.onMessagesDeleted(MessageContext(collectionEventSource, messages[0].sendingStatus), collection._channel as GroupChannel, messages)
                    }
                }
                else if(handler is FeedNotificationChannelViewModelHandler) {
                    if(collection._channel is FeedChannel) {
                        handler.onMessagesDeleted(NotificationContext(collectionEventSource), collection._channel as FeedChannel, messages)
                    }
                }
            }
            else -> {
                if(handler is MessageCollectionHandler) {
                    if(collection._channel is GroupChannel) {
                        // For example, a classId of 2, 5 or -1 all land in this update branch.
                        handler.onMessagesUpdated(MessageContext(collectionEventSource, messages[0].sendingStatus), collection._channel as GroupChannel, messages)
                    }
                }
                else if(handler is FeedNotificationChannelViewModelHandler) {
                    if(collection._channel is FeedChannel) {
                        handler.onMessagesUpdated(NotificationContext(collectionEventSource), collection._channel as FeedChannel, messages)
                    }
                }
            }
        }
    }
}
