/*
 * Runs one of several collection callbacks chosen by classId, each taking an argument of a
 * different type. The callbacks are a channel refresh check, a purge of messages older than the
 * channel's offset, a channel-deleted notice, a live-state handler notice, and error or empty
 * replies to handlers. The dispatching invoke casts its argument to the type the classId expects,
 * so passing the wrong type fails with a ClassCastException. Several branches hand further work to
 * runOnThreadOption, including a fresh instance of this class with classId 1.
 */
package com.sendbird.android.collection

import com.facebook.`FacebookSdk$$ExternalSyntheticLambda2`
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.`OpenChannel$exit$1$2`
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.MemberState
import java.util.TreeSet
import org.brotli.dec.Dictionary

internal class BaseMessageCollectionLoadNext1(
    private val collection: BaseMessageCollection,
    private val classId: Int,
) : (Any?) -> Unit {
    // Dispatches to the typed invoke that matches classId.
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> invoke(p1 as BaseMessagesHandler)
            1 -> invoke(p1 as BaseMessageCollection)
            // Both 2 and 3 take a GroupChannel; the typed invoke then picks between them.
            2, 3 -> invoke(p1 as GroupChannel)
            4, 5 -> invoke(p1 as MessageCollectionInitHandler)
            // classId 6 reaches the live-state branch, because the typed invoke treats only 1
            // specially.
            6 -> invoke(p1 as BaseMessageCollection)
            else -> invoke(p1 as BaseMessagesHandler)
        }
    }

    operator fun invoke(it: GroupChannel) {
        val self = collection
        val it2 = it
        when (classId) {
            2 -> {
                Logger.dev(">> ${self.getClassName()}::checkChanges(), memberState: ${it2.myMemberState}")
                // Only a joined member refreshes the channel and requests changelogs; any other
                // member state goes through classId 1, which reports the channel as deleted.
                if (it2.myMemberState == MemberState.JOINED) {
                    self.refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG)
                    self.requestChangeLogs()
                    Logger.dev("internalCheckHugeGapAndFillGap(). cachedMessages size=${self.cachedMessages.size()}")
                    val hugeGapDetectWorker = self.hugeGapDetectWorker
                    // The huge-gap check is queued only when the worker's executor is enabled and
                    // the collection is live.
                    if (Dictionary.isEnabled(hugeGapDetectWorker.executorService) && self.isLive()) {
                        Dictionary.submitIfEnabled(
                            hugeGapDetectWorker,
                            `FacebookSdk$$ExternalSyntheticLambda2`(14, self)
                        )
                    }
                    if (self._hasNext) {
                        self.updateChannelLatestMessage(null)
                        self.confirmHasNext()
                    }
                } else {
                    self.runOnThreadOption(BaseMessageCollectionLoadNext1(self, 1))
                }
            }
            else -> {
                Logger.d("onMessageOffsetTimestampChanged. offset: ${it2.messageOffsetTimestamp}")
                val cachedMessages = self.cachedMessages
                val messageOffsetTimestamp = it2.messageOffsetTimestamp
                // The filter and the removal run under the cachedMessages lock, so no other thread
                // using that lock changes the set between them. Example: an offset of 1000 removes
                // a message created at 900 and keeps one created at 1000, because the test is
                // strictly less than.
                val localDeletedMessages = synchronized(cachedMessages) {
                    val messages = cachedMessages.zac as TreeSet<BaseMessage>
                    val deleted = messages.filter { it.createdAt < messageOffsetTimestamp }
                    messages.removeAll(deleted)
                    deleted
                }
                self.notifyMessagesDeleted(
                    CollectionEventSource.EVENT_CHANNEL_CHANGED,
                    localDeletedMessages,
                    true
                )
            }
        }
        return
    }

    operator fun invoke(it: BaseMessageCollection) {
        val self = collection
        when (classId) {
            1 -> self.notifyChannelDeleted(CollectionEventSource.CHANNEL_CHANGELOG, self._channel.url)
            else -> {
                if (self.isLive()) {
                    self._baseChannelMessageCollectionHandler.runOnThreadOption(`OpenChannel$exit$1$2`.`INSTANCE$24`)
                }
            }
        }
    }

    /**
     * classId plays no part here; the reply depends only on the lifecycle. The three
     * not-yet-initialized states and DISPOSED get an error, and every other state gets an empty
     * list with no error.
     */
    operator fun invoke(it: BaseMessagesHandler) {
        val self = collection
        val it2 = it
        var collectionLifecycle: CollectionLifecycle = self.collectionLifecycle
        when (collectionLifecycle) {
            CollectionLifecycle.CREATED,
            CollectionLifecycle.INITIALIZE_STARTED,
            CollectionLifecycle.INITIALIZED_CACHE -> {
                it2.onResult(
                    null,
                    SendbirdException("Collection has not been initialized.", 800100)
                )
                return
            }
            CollectionLifecycle.DISPOSED -> {
                it2.onResult(
                    null,
                    SendbirdException("Collection has been disposed.", 800600)
                )
                return
            }
            else -> {
                it2.onResult(emptyList(), null)
                return
            }
        }
    }

    /**
     * Both the cache callback and the API callback receive the same 800100 error, for classId 4
     * and 5 alike.
     */
    operator fun invoke(it: MessageCollectionInitHandler) {
        it.onCacheResult(
            null,
            SendbirdException("${collection.getClassName()} is already initialized.", 800100)
        )
        it.onApiResult(
            null,
            SendbirdException("${collection.getClassName()} is already initialized.", 800100)
        )
    }
}
