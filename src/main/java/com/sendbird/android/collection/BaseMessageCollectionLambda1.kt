/*
 * Loads one page of messages for a collection. classId 0 loads previous messages and any other
 * value loads next ones. Each path first checks that the collection is live. It returns an empty
 * result when no page is left. Otherwise it asks the repository for a page anchored at the edge of
 * the cache, merges that page into cachedMessages, and recomputes _hasPrevious or _hasNext from
 * how full the page was. It moves the synced timestamp only for server results with no gap.
 * Results and errors pass through AtomicReferences to a finally block, which updates the data
 * sources and calls the handler on the collection's thread option.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

internal class BaseMessageCollectionLambda1(
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val classId: Int,
) : Callable<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun call() {
        when (classId) {
            0 -> {
                // The finally block reads both refs. If messagesRef is set, a load happened or was
                // skipped; if only exceptionRef is set, the load failed before any result existed.
                val exceptionRef = AtomicReference<SendbirdException?>(null)
                val messagesRef = AtomicReference<LoadResult?>(null)

                try {
                    collection.throwIfNotLive()
                    // The early return still runs the finally block, which reports an empty list
                    // and calls confirmHasPrevious.
                    if (!collection.hasPrevious) {
                        messagesRef.set(LoadResult())
                        return
                    }

                    val oldestMessage = collection.cachedMessages.oldestMessage
                    // True when the oldest cached message is no older than oldestSyncedTs. For
                    // example, createdAt 1000 against 900 gives true. With an empty cache,
                    // Long.MAX_VALUE makes it true.
                    val hasNoGap = (oldestMessage?.createdAt ?: Long.MAX_VALUE) >= collection.oldestSyncedTs.get()
                    // The page is anchored at the oldest cached message, or at startingPoint when
                    // the cache is empty.
                    val startTimestamp = oldestMessage?.createdAt ?: collection.startingPoint
                    Logger.dev(">> ${collection.className}::loadPrevious(). " +
                            "oldestMessage: ${oldestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $startTimestamp")

                    val repository: MessageRepository = collection.repository
                    Logger.d(">> MessageRepository::loadPrevious()")
                    // The page size comes from the repository's params, but the fullness check
                    // below compares against the collection's params.
                    val result = repository.loadPrevious(repository.params.previousResultSize, startTimestamp, false)

                    val fromCache = result.zzc
                    // This filtered count, not the raw list size, decides _hasPrevious.
                    val messageCount = collection.params.countExceptSameTsMessages(
                        startTimestamp,
                        result.zza as List<BaseMessage>
                    )
                    Logger.dev(">> ${collection.className}::loadPrevious(). " +
                            "params size: ${collection.params.previousResultSize}, count : $messageCount")

                    // A full page means more may exist. With a page size of 30, a count of 30
                    // keeps hasPrevious true and a count of 29 sets it false.
                    collection._hasPrevious = messageCount >= collection.params.previousResultSize

                    Logger.dev(">> ${collection.className}::loadPrevious(). " +
                            "fromCache: $fromCache, messages: ${(result.zza as List<BaseMessage>).size}, " +
                            "messageCount: $messageCount, hasPrevious: ${collection._hasPrevious}")

                    // Only the messages returned by insertAllIfNotExist are passed on, filtered
                    // against result.zzb. result.zzb also supplies the sent-message list that the
                    // handler receives.
                    val messages = BaseMessageCollection.excludeLocalUpdatedMessages(
                        collection.cachedMessages.insertAllIfNotExist(result.zza as List<BaseMessage>),
                        result.zzb as List<BaseMessage>
                    )
                    messagesRef.set(LoadResult(messages, (result.zzb as List<BaseMessage>).filterMapToSentMessages()))

                    // This return keeps the oldestMessage!! dereference below from running on an
                    // empty cache.
                    if (collection.cachedMessages.size() == 0) return

                    Logger.dev("fromCache=$fromCache, hasNoGap=$hasNoGap")
                    // The synced range only grows backward, and only for results not from cache
                    // that touch the already-synced range. setIfSmaller keeps it from shrinking.
                    if (!fromCache && hasNoGap) {
                        collection.oldestSyncedTs.setIfSmaller(collection.cachedMessages.oldestMessage!!.createdAt)
                    }
                } catch (e: Exception) {
                    // Any failure is wrapped with code 0. If it happens after messagesRef was set,
                    // the handler gets the loaded messages together with this exception.
                    exceptionRef.set(SendbirdException(e, 0))
                } finally {
                    collection.runOnThreadOption {
                        val loadResult = messagesRef.get()
                        if (loadResult != null) {
                            // Loaded messages go to threadDataSource before the handler is called.
                            collection.threadDataSource.addAll(loadResult.messages)
                            if (loadResult.messages.isNotEmpty()) {
                                Logger.d(">> ${collection.className}::loadPrevious() : notify [${loadResult.sentMessages?.size}]")
                                handler?.onMessagesLoaded(loadResult.sentMessages, exceptionRef.get())
                            } else {
                                // An empty page is reported as an empty list with no error, even
                                // when an exception was recorded.
                                handler?.onMessagesLoaded(emptyList(), null)
                            }

                            collection.confirmHasPrevious()
                        } else if (exceptionRef.get() != null) {
                            handler?.onMessagesLoaded(null, exceptionRef.get())
                        }
                    }
                }
            }
            else -> loadNext()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadNext() {
        val exceptionRef = AtomicReference<SendbirdException?>(null)
        val messagesRef = AtomicReference<LoadResult?>(null)

        try {
            collection.throwIfNotLive()
            if (!collection.hasNext) {
                messagesRef.set(LoadResult())
                return
            }

            val latestMessage = collection.cachedMessages.latestMessage

            // True when the newest cached message is no newer than latestSyncedTs. With an empty
            // cache, Long.MIN_VALUE makes it true.
            val hasNoGap = (latestMessage?.createdAt ?: Long.MIN_VALUE) <= collection.latestSyncedTs.get()
            val startTimestamp = latestMessage?.createdAt ?: collection.startingPoint
            Logger.dev(">> ${collection.className}::loadNext(). " +
                    "latestMessage: ${latestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $startTimestamp")

            val repository: MessageRepository = collection.repository
            Logger.d(">> MessageRepository::loadNext()")
            val result = repository.loadNext(repository.params.nextResultSize, startTimestamp, false)

            // messagesRef is set right after the merge, so an exception later in this method still
            // lets the finally block report these messages.
            val messages = BaseMessageCollection.excludeLocalUpdatedMessages(
                collection.cachedMessages.insertAllIfNotExist(result.zza as List<BaseMessage>),
                result.zzb as List<BaseMessage>
            ).also {
                messagesRef.set(LoadResult(it, (result.zzb as List<BaseMessage>).filterMapToSentMessages()))
            }

            val fromCache = result.zzc
            val messageCount = collection.params.countExceptSameTsMessages(
                startTimestamp,
                result.zza as List<BaseMessage>
            )
            Logger.dev(">> ${collection.className}::loadNext(). " +
                    "params size: ${collection.params.nextResultSize}, count : $messageCount")


            // The old value is kept to detect the moment hasNext turns from true to false during
            // this call.
            val prevHasNext = collection._hasNext
            collection._hasNext = messageCount >= collection.params.nextResultSize

            Logger.dev(">> ${collection.className}::loadNext(). " +
                    "fromCache: $fromCache, messages: ${(result.zza as List<BaseMessage>).size}, " +
                    "messageCount: $messageCount, prevHasNext: $prevHasNext, hasNext: ${collection._hasNext}")

            // Only an exactly full page triggers this. A count above nextResultSize also keeps
            // hasNext true but skips the channel update here.
            if (messageCount == collection.params.nextResultSize) {
                Logger.d("messageCount=$messageCount, nextResultSize=${collection.params.nextResultSize}")
                collection.updateChannelLatestMessages(messages)
                collection.confirmHasNext()
            }

            // This return keeps the latestMessage!! dereferences below from running on an empty
            // cache.
            if (collection.cachedMessages.size() == 0) return

            // When this load ended forward paging, all cached messages after the newest one are
            // pulled in, and the newly inserted ones are appended to the reported result.
            if (prevHasNext && !collection._hasNext) {
                val list = collection.repository.loadNextFromCacheUntilEnd(collection.cachedMessages.latestMessage!!.createdAt)
                val tempList = collection.cachedMessages.insertAllIfNotExist(list)
                if (tempList.isNotEmpty()) {
                    messagesRef.get()!!.messages.addAll(tempList)
                }
                Logger.dev("-- list size = ${tempList.size}")
            }

            Logger.dev("fromCache=$fromCache, hasNoGap=$hasNoGap")
            if (!fromCache && hasNoGap) {
                // setIfBigger only moves the synced range forward, and only for results not from
                // cache that have no gap.
                collection.latestSyncedTs.setIfBigger(collection.cachedMessages.latestMessage!!.createdAt)
            }
        } catch (e: Exception) {
            exceptionRef.set(SendbirdException(e, 0))
        } finally {
            collection.runOnThreadOption {
                val loadResult = messagesRef.get()
                if (loadResult != null) {
                    collection.threadDataSource.addAll(loadResult.messages)
                    if (loadResult.messages.isNotEmpty()) {
                        // Unlike the classId 0 path, loaded messages also go to messageDataSource.
                        collection.messageDataSource.addAll(loadResult.messages)
                        Logger.d(">> ${collection.className}::loadNext() : notify [${loadResult.sentMessages?.size}]")
                        handler?.onMessagesLoaded(loadResult.sentMessages, exceptionRef.get())
                    } else {
                        handler?.onMessagesLoaded(emptyList(), null)
                    }
                    collection.confirmHasNext()
                } else if (exceptionRef.get() != null) {
                    handler?.onMessagesLoaded(null, exceptionRef.get())
                }
            }
        }
    }
}
