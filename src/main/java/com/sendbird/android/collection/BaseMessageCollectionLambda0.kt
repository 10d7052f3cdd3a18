/*
 * Runs one of two jobs for a single message, chosen by classId. Case 1 looks up the message's
 * parent first in the collection's in-memory cache and then in the local database, attaches any
 * parent it finds, and notifies messageDataSource. Case 0 and every other classId update the
 * channel's latest message instead.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import java.util.concurrent.Callable

internal class BaseMessageCollectionLambda0(
    private val collection: BaseMessageCollection,
    private val message: BaseMessage,
    private val classId: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        return when (classId) {
            0 -> collection.updateChannelLatestMessage(message)
            1 -> {
                // The memory cache is checked first; the database load below runs only when it
                // misses and the context has local caching turned on.
                var parentMessage = collection.cachedMessages.get(message.parentMessageId)
                Logger.dev("parent from mem: ${parentMessage?.message}")
                if (parentMessage == null && collection.context.useLocalCache) {
                    parentMessage = collection.channelManager.channelCacheManager
                        .loadMessage(message.parentMessageId, message.channelUrl)
                    Logger.dev("parent from db: ${parentMessage?.message}")
                }
                // If neither source has the parent, the message is still notified, just without
                // parent data applied.
                parentMessage?.let { message.applyParentMessage(it) }
                // The notification goes through runOnThreadOption, so it runs on whatever thread
                // option the collection uses, not on the caller's thread.
                collection.runOnThreadOption {
                    collection.messageDataSource.notify(message)
                }
                // This gives the branch a value, as the Callable<Any?> contract expects.
                Unit
            }
            else -> collection.updateChannelLatestMessage(message)
        }
    }

}
