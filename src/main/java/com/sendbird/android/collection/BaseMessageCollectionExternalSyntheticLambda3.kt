/*
 * Fills a gap in a message collection's cache, walking backward from a start timestamp when
 * classId is 0 and forward otherwise, as a Callable meant to run off the caller's thread. Each
 * pass may read a batch through collection.repository, then asks shouldLoadMore whether to keep
 * walking; on the pass where it says no, the code loads one params-sized batch and updates
 * hasPrevious or hasNext. Every batch is inserted into collection.cachedMessages, and only what
 * that insert returns, after excludeLocalUpdatedMessages, is announced as added. Unsent messages
 * that map to sent ones are announced as updated. The loop keeps startTs across passes and moves
 * it to the edge of each batch.
 */
package com.sendbird.android.collection

import androidx.tracing.Trace
import coil.network.EmptyNetworkObserver
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import java.util.Collections
import java.util.concurrent.Callable

/**
 * Captures everything one fill needs at construction, so the Callable can be queued and later run
 * with no arguments. minTs is both the bound passed to shouldLoadMore and the fallback timestamp
 * when a batch is empty.
 */
internal class BaseMessageCollectionExternalSyntheticLambda3(
    private val startTs: Long,
    private val fromCache: Boolean,
    private val collection: BaseMessageCollection,
    private val minTs: Long,
    private val classId: Int,
) : Callable<Any> {
    // classId 0 fills the gap before the cached messages, any other value fills the gap after them.
    override fun call(): Any {
        // Local copy, because the field is read-only while each pass must resume from where the
        // previous batch ended.
        var startTs = this.startTs
        when (classId) {
            0 -> {
                try {
                    // Repeats while shouldLoadMore returned true at the top of the pass; a pass
                    // where it returns false does the final params-sized load and then ends the
                    // loop.
                    do {
                        val messages = mutableListOf<BaseMessage>()
                        val notSentMessages = mutableListOf<BaseMessage>()

                        // When fromCache is false, messages stays empty and shouldLoadMore is
                        // asked about an empty list.
                        if (fromCache) {
                            Logger.d(">> MessageRepository::loadPreviousWithoutCache()")
                            val loadResult = collection.repository.loadPrevious(100, startTs, true)
                            Logger.dev(">> ${collection.getClassName()}::fillPreviousGap(). fillPreviousGap fromCache: ${loadResult.zzc}, size: ${(loadResult.zza as List<*>).size}")
                            messages.addAll(loadResult.zza as List<BaseMessage>)
                            notSentMessages.addAll(loadResult.zzb as List<BaseMessage>)
                        }

                        var hasMore = EmptyNetworkObserver.`_access$shouldLoadMore`(messages, minTs)
                        if (!hasMore) {
                            // An empty batch falls back to minTs, so the final load starts from
                            // the bound itself rather than from a message.
                            val prevTs = if (messages.isEmpty()) minTs else Trace.getOldestTsIfSorted(messages)
                            Logger.d(">> MessageRepository::loadPreviousWithoutCache()")
                            val loadResult = collection.repository.loadPrevious(
                                collection.params.previousResultSize,
                                prevTs,
                                true
                            )
                            Logger.dev(">> ${collection.getClassName()}::fillPreviousGap(). loadPreviousWithoutCache fromCache: ${loadResult.zzc}, size: ${(loadResult.zza as List<*>).size}")

                            val prev = loadResult.zza as List<BaseMessage>
                            notSentMessages.addAll(loadResult.zzb as List<BaseMessage>)
                            if (prev.isNotEmpty()) {
                                messages.addAll(prev)
                                // Sorting with the cache's own comparator keeps the merged list
                                // ordered for getOldestTsIfSorted below.
                                Collections.sort(messages, collection.cachedMessages.zab as Comparator<BaseMessage>)
                            }
                            // Example: with previousResultSize 30, a count of 30 or more leaves
                            // hasPrevious true, while a count of 12 turns it false.
                            val prevSize = collection.params.countExceptSameTsMessages(prevTs, prev)
                            collection._hasPrevious = prevSize >= collection.params.previousResultSize
                            Logger.dev("hasPrevious: ${collection._hasPrevious}, prevSize: $prevSize, param size: ${collection.params.previousResultSize}")
                        }

                        if (messages.isNotEmpty()) {
                            // Moving startTs to the oldest message makes the next pass continue
                            // further back; oldestSyncedTs is only ever lowered here.
                            startTs = Trace.getOldestTsIfSorted(messages)
                            collection.oldestSyncedTs.setIfSmaller(startTs)
                        }

                        // Only the list that insertAllIfNotExist returns goes on to the
                        // notifications, not the whole batch.
                        val inserted = collection.cachedMessages.insertAllIfNotExist(messages)
                        val afterExcluded =
                            BaseMessageCollection.excludeLocalUpdatedMessages(
                                inserted,
                                notSentMessages
                            )
                        if (afterExcluded.isNotEmpty()) {
                            collection.runOnThreadOption {
                                it.notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, afterExcluded, true)
                            }
                        }

                        // Unsent messages that filterMapToSentMessages maps to sent ones are
                        // reported as updates, separately from the add notification above.
                        val afterFilter = notSentMessages.filterMapToSentMessages()
                        if (afterFilter.isNotEmpty()) {
                            collection.runOnThreadOption {
                                it.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, afterFilter, true)
                            }
                        }
                    } while (hasMore)
                } catch (e: Exception) {
                    Logger.dev(e)
                }
            }
            else -> {
                try {
                    do {
                        val messages = mutableListOf<BaseMessage>()
                        val notSentMessages = mutableListOf<BaseMessage>()

                        if (fromCache) {
                            Logger.d(">> MessageRepository::loadNextWithoutCache()")
                            val loadResult = collection.repository.loadNext(100, startTs, true)
                            Logger.dev(">> ${collection.getClassName()}::fillNextGap(). fillNextGap fromCache: ${loadResult.zzc}, size: ${(loadResult.zza as List<*>).size}")
                            // Unlike the previous-gap branch, this branch passes the cached batch
                            // through excludeLocalUpdatedMessages before it is checked or
                            // inserted.
                            messages.addAll(
                                BaseMessageCollection.excludeLocalUpdatedMessages(
                                    loadResult.zza as List<BaseMessage>,
                                    loadResult.zzb as List<BaseMessage>
                                )
                            )
                            notSentMessages.addAll(loadResult.zzb as List<BaseMessage>)
                        }

                        var hasMore = EmptyNetworkObserver.`_access$shouldLoadMore`(messages, minTs)
                        if (!hasMore) {
                            val nextTs = if (messages.isEmpty()) minTs else Trace.getLatestTsIfSorted(messages)
                            Logger.d(">> MessageRepository::loadNextWithoutCache()")
                            val loadResult = collection.repository.loadNext(
                                collection.params.nextResultSize,
                                nextTs,
                                true
                            )
                            Logger.dev(">> ${collection.getClassName()}::fillNextGap(). loadNextWithoutCache fromCache: ${loadResult.zzc}, size: ${(loadResult.zza as List<*>).size}")

                            val next = loadResult.zza as List<BaseMessage>
                            notSentMessages.addAll(loadResult.zzb as List<BaseMessage>)
                            if (next.isNotEmpty()) {
                                messages.addAll(next)
                                Collections.sort(messages, collection.cachedMessages.zab as Comparator<BaseMessage>)
                            }
                            val nextSize = collection.params.countExceptSameTsMessages(nextTs, next)
                            // hasNext is only ever lowered here: once it is false, a later fill
                            // never raises it, even with a full page.
                            if (collection._hasNext) {
                                collection._hasNext = nextSize >= collection.params.nextResultSize
                            }
                        }

                        if (messages.isNotEmpty()) {
                            startTs = Trace.getLatestTsIfSorted(messages)
                            collection.latestSyncedTs.setIfBigger(startTs)
                        }

                        val inserted = collection.cachedMessages.insertAllIfNotExist(messages)
                        // Runs only on the final pass and only while hasNext is still true after
                        // the check above. It hands the inserted messages to
                        // updateChannelLatestMessages before calling confirmHasNext.
                        if (!hasMore && collection._hasNext) {
                            collection.updateChannelLatestMessages(inserted)
                            collection.confirmHasNext()
                        }
                        val afterExcluded =
                            BaseMessageCollection.excludeLocalUpdatedMessages(
                                inserted,
                                notSentMessages
                            )
                        if (afterExcluded.isNotEmpty()) {
                            collection.runOnThreadOption {
                                it.notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, afterExcluded, true)
                            }
                        }

                        val afterFilter = notSentMessages.filterMapToSentMessages()
                        if (afterFilter.isNotEmpty()) {
                            collection.runOnThreadOption {
                                it.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, afterFilter, true)
                            }
                        }
                    } while (hasMore)
                    // Set only when the loop ends normally, because an exception skips past it to
                    // the catch.
                    collection.concatEventMessageTs.set(true)
                } catch (e: Exception) {
                    Logger.dev(e)
                }
            }
        }
        // A Callable must return a value; callers get Unit whichever branch ran.
        return Unit
    }
}
