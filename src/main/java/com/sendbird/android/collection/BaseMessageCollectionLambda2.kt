/*
 * Handles two callbacks for a collection. When the timeout fires, it rechecks the collection's
 * muted info as unmuted. onResult applies a message changelog result: it stores the new token,
 * upserts the updated messages, removes deleted ids from the cached message set, and folds the
 * removed messages into the upsert result before notifying the collection.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.TimeoutScheduler.TimeoutEventHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.MutedState
import java.util.TreeSet

internal class BaseMessageCollectionLambda2(private val collection: BaseMessageCollection, private val classId: Int) :
    TimeoutEventHandler {
    override fun onTimeout() {
        collection.checkMutedInfo(MutedState.UNMUTED)
    }

    @Suppress("UNCHECKED_CAST")
    fun onResult(result: Either<*, *>) {
        // Only a Left result carries changelogs; any other result is ignored.
        if (result is Either.Left) {
            val changeLogsResult = result.value as MessageChangeLogsResult
            // The token is saved before the changes are applied, so it advances even if nothing
            // changed.
            collection.lastSyncedToken = changeLogsResult.token
            val changedMessages = collection.upsertMessagesToCache(
                CollectionEventSource.MESSAGE_CHANGELOG, changeLogsResult.updatedMessages
            )

            // Deleted messages
            val cachedMessages = collection.cachedMessages
            val deletedMessageIds = changeLogsResult.deletedMessageIds
            // Locking on cachedMessages keeps the filter and removeAll together, so other code
            // that locks the same object cannot change the set in between.
            val deletedMessages = synchronized(cachedMessages) {
                val messageSet = cachedMessages.zac as TreeSet<BaseMessage>
                val removed = messageSet.filter { message -> deletedMessageIds.contains(message.messageId) }
                messageSet.removeAll(removed)
                removed
            }
            if (deletedMessages.isNotEmpty()) {
                // The set merges a deleted message that is already among remainingMessages, so it
                // is reported only once.
                val remaining = (changedMessages.remainingMessages as List<BaseMessage>).toMutableSet()
                remaining.addAll(deletedMessages)
                changedMessages.remainingMessages = remaining.toList()
            }

            // Updated and deleted messages are reported together in this single notification.
            collection.notifyCacheUpsertResults(changedMessages)
        }
    }
}
