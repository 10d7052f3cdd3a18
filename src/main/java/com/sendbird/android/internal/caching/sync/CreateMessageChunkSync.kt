/*
 * Builds a message chunk around a starting timestamp and stores it on the channel, unless the
 * cached chunk already contains that timestamp. run reads the cached chunk and returns early when
 * it covers startingTs. Otherwise it calls createNewChunk, which fetches in both directions. It
 * then tries to merge the result into the cached chunk, and replaces the chunk and upserts the
 * channel when that merge does not return true. The lifecycle goes to RUNNING, then ends as DONE,
 * or as DISPOSED on an Exception.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.utils.Either
import org.slf4j.helpers.Util

internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long,
    startLeft: Either.Left,
    endLeft: Either.Left
) : MessageSync(
    context,
    channelManager,
    channel,
    startingTs,
    startLeft,
    endLeft,
    100
) {
    override val tag: String
        get() {
            return CreateMessageChunkSync::class.simpleName ?: ""
        }

    @Synchronized
    override fun run(handler: RunLoopHandler) {
        // The handler argument is not used, and the inherited runLoopHandler is cleared before any
        // work starts.
        runLoopHandler = null
        val chunk = Util.eitherGroupOrFeed(channel) { it.messageChunk }

        // With the safe call and `== true`, a missing chunk counts as not containing startingTs,
        // so the sync goes on.
        if (chunk?.contains(startingTs) == true) {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk exists($chunk) and chunk contains the startingTs($startingTs)")
            changeLifecycle(SyncLifeCycle.DONE)
            return
        }
        changeLifecycle(SyncLifeCycle.RUNNING)
        var syncException: SendbirdException? = null
        try {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
            val newChunk = createNewChunk(startingTs)
            // A null chunk means neither direction produced anything, so the sync ends as DONE and
            // nothing is stored.
            if (newChunk == null) {
                changeLifecycle(SyncLifeCycle.DONE)
                return
            }

            val merged = Util.eitherGroupOrFeed(channel) { it.messageChunk?.merge(newChunk) }
            // The cached chunk is replaced only when merging failed and it is absent or older than
            // the new one; merged is null when no chunk is cached, which `!= true` also covers.
            if (merged != true && (chunk == null || chunk.isOlderThan(newChunk))) {
                Util.eitherGroupOrFeed(channel) { it.messageChunk = newChunk }
                (channelManager as ChannelManager).channelCacheManager.upsertChannel(channel)
            }
        } catch (exception: Exception) {
            // Exceptions are wrapped with code 0 and rethrown after the lifecycle becomes
            // DISPOSED. Other Throwables are not wrapped: they set DONE and propagate at once.
            syncException = SendbirdException(exception, 0)
        } catch (throwable: Throwable) {
            changeLifecycle(SyncLifeCycle.DONE)
            throw throwable
        }
        // A failed sync is disposed instead of being marked as done
        syncException?.let {
            changeLifecycle(SyncLifeCycle.DISPOSED)
            throw it
        }
        changeLifecycle(SyncLifeCycle.DONE)
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "sync done for ${channel.url}. final messageChunk: ${Util.eitherGroupOrFeed(channel) { it.messageChunk }}"
        )
    }

    fun createNewChunk(ts: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "$ts" + "Create new chunk from: ")
        // For Long.MAX_VALUE the NEXT fetch is skipped, so the chunk comes from the PREV fetch
        // alone.
        val nextChunk = if (ts != Long.MAX_VALUE) {
            runInDirection(Direction.NEXT, ts, false)
        } else {
            null
        }
        val prevChunk = runInDirection(Direction.PREV, ts, false)
        // apply returns nextChunk itself after merging prevChunk into it. If NEXT gave null,
        // prevChunk is used alone.
        val newChunk = nextChunk?.apply { merge(prevChunk) } ?: prevChunk
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")
        return newChunk
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
