/*
 * Keeps one channel's message window for a collection: a sorted in-memory set (cachedMessages),
 * the synced timestamp bounds oldestSyncedTs and latestSyncedTs, and the _hasNext/_hasPrevious
 * flags. Channel, socket and message events arrive through the override methods and are dropped
 * unless their URL matches this channel. Accepted messages are merged into the set by
 * upsertMessagesToCache, whose added, updated and deleted lists notifyCacheUpsertResults forwards
 * to the registered handler. Blocking fetches are queued on the worker executors rather than run
 * on the caller's thread. initialize must run before the failed, pending and paging members return
 * data, and cleanUp stops every worker and may schedule a back sync over the range this collection
 * saw.
 */
package com.sendbird.android.collection

import androidx.datastore.core.SimpleActor
import coil.network.EmptyNetworkObserver
import com.google.android.gms.common.data.zab
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageChangeLogsSync
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageManagerImpl
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.TimeoutScheduler
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.runOnUiThread
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.MessageChangeLogsParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictionInfo
import java.util.ArrayList
import java.util.TreeSet
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import org.brotli.dec.Dictionary
import org.slf4j.helpers.Util

/**
 * startingPoint is the createdAt the window opens at: Long.MAX_VALUE means start at the newest
 * end, which makes _hasNext false and latestSyncedTs 0; 0 leaves oldestSyncedTs at Long.MAX_VALUE.
 */
internal abstract class BaseMessageCollection(
    context: SendbirdContext,
    channelManager: ChannelManager,
    @JvmField internal val messageManager: MessageManager,
    onDispose: (BaseCollection) -> Unit,
    instanceId: String,
    @JvmField internal val _channel: BaseChannel,
    @JvmField internal val params: MessageListParams,
    @JvmField internal val startingPoint: Long,
    @JvmField internal val statCollector: StatCollector,
) : BaseCollection(context, channelManager, onDispose, instanceId) {

    /**
     * Receiver of every notify* callback. cleanUp sets it to null, and notifyCacheUpsertResults
     * returns early while it is null.
     */
    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler? = null
    internal var lastSyncedToken: String? = null

    @Volatile
    internal var latestMessage: BaseMessage? = null

    /**
     * At most one scheduler is kept: createTimeoutScheduler stops the previous one before
     * replacing it, and stopTimeoutScheduler resets this to null.
     */
    @JvmField
    internal var timeoutScheduler: TimeoutScheduler? = null

    /**
     * Resolves to the concrete subclass's name and is used only in log text.
     */
    val className: String by lazy { this::class.java.simpleName }
    /**
     * Holds the changelog sync objects and their executors that requestChangeLogs replaces and
     * cleanUp disposes.
     */
    internal val repository = MessageRepository(context, _channel, params, channelManager, messageManager)
    /**
     * Reset to false when a socket connection starts; while true, onMessageAdded raises
     * latestSyncedTs to the createdAt of a message it adds.
     */
    internal val concatEventMessageTs = AtomicBoolean()
    /**
     * Sort order follows params.reverse (DESC when reversed). Reads and removals on its backing
     * set zac are synchronized on this object in onMessageDeleted and upsertMessagesToCache.
     */
    internal val cachedMessages: zab = zab(if (params.reverse) SortOrder.DESC else SortOrder.ASC)
    /**
     * All four executors are shut down in cleanUp; worker runs fetches, the channel join and mute
     * checks, while the three gap workers only update sync bounds and flags.
     */
    internal val worker = EmptyNetworkObserver.newSingleThreadExecutor("mc-w")
    internal val fillNextGapWorker = EmptyNetworkObserver.newSingleThreadExecutor("mc-ngap")
    internal val fillPreviousGapWorker = EmptyNetworkObserver.newSingleThreadExecutor("mc-pgap")
    internal val hugeGapDetectWorker = EmptyNetworkObserver.newSingleThreadExecutor("mc-hgap")

    /**
     * Starting at the newest end leaves nothing newer to load, so only a startingPoint other than
     * Long.MAX_VALUE starts with newer messages still to fetch.
     */
    @Volatile
    internal var _hasNext: Boolean = startingPoint != Long.MAX_VALUE

    /**
     * Starts true; fillPreviousGap clears it when the server reports nothing older, and cleanUp
     * clears it on disposal.
     */
    @Volatile
    internal var _hasPrevious: Boolean = true

    /**
     * Fallback lower bound used when cachedMessages is empty. Example: startingPoint 5000 gives
     * 5000 here and 5000 in latestSyncedTs; startingPoint 0 gives Long.MAX_VALUE here.
     */
    internal val oldestSyncedTs = AtomicLongEx(Long.MAX_VALUE).apply {
        set(if (startingPoint != 0L) startingPoint else Long.MAX_VALUE)
    }

    /**
     * Fallback upper bound used when cachedMessages is empty; it only grows after construction,
     * through setIfBigger. startingPoint Long.MAX_VALUE gives 0.
     */
    internal val latestSyncedTs = AtomicLongEx(0L).apply {
        set(if (startingPoint != Long.MAX_VALUE) startingPoint else 0L)
    }

    /**
     * Routes channel change and delete callbacks into this collection's own handlers and leaves
     * onMessageReceived empty.
     */
    internal val internalGroupChannelHandler = object : GroupChannelHandler() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}

        override fun onChannelChanged(channel: BaseChannel) {
            this@BaseMessageCollection.onChannelUpdated(CollectionEventSource.EVENT_CHANNEL_CHANGED, channel)
        }

        override fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {
            this@BaseMessageCollection.onChannelDeleted(CollectionEventSource.EVENT_CHANNEL_DELETED, channelUrl, channelType)
        }
    }

    /**
     * Ascending by createdAt regardless of params.reverse; used to sort the failed and pending
     * lists.
     */
    internal val comparator: Comparator<BaseMessage>

    init {
        setCollectionLifecycle(CollectionLifecycle.CREATED)

        // With local cache on, a back sync from startingPoint runs when the channel has no cached
        // chunk or the start is past the chunk's end. Example: chunk latestTs 1000 and
        // startingPoint 2000 start a sync; startingPoint 800 does not.
        if (context.useLocalCache) {
            val messageChunk: MessageChunk? = Util.eitherGroupOrFeed(_channel) { it.messageChunk }
            Logger.d("startingPoint: $startingPoint, messageChunk: $messageChunk")
            // There is no intersection with local cached messages. Run message synchronization.
            if (messageChunk == null || startingPoint > messageChunk.latestTs) {
                runBackSync(MessageSyncLoopParams(_channel, MessageSyncTrigger.CONSTRUCTOR, startingPoint))
            }
        }

        // The join is queued on worker, so construction does not wait for it.
        Dictionary.submitIfEnabled(worker) {
            channelManager.join(_channel)
        }

        comparator = compareBy { it.createdAt }
    }

    override fun onChannelDeleted(source: CollectionEventSource, channel: BaseChannel) {
        onChannelDeleted(source, channel.url, channel.channelType)
    }

    override fun onChannelDeleted(source: CollectionEventSource, channelUrl: String, channelType: ChannelType) {
        Logger.d(">> $className::onChannelDeleted() source=$source")
        // Events for other channels are ignored; for this channel the mute timer is stopped before
        // the deletion is reported.
        if (isCurrentChannel(channelUrl)) {
            stopTimeoutScheduler()
            notifyChannelDeleted(source, channelUrl)
        }
    }

    override fun onChannelUpdated(source: CollectionEventSource, channel: BaseChannel) {
        Logger.d(">> $className::onChannelUpdated() source=$source")
        if (isCurrentChannel(channel.url)) {
            notifyChannelUpdated(source)
        }
    }

    override fun onChannelsUpdated(source: CollectionEventSource, channels: List<BaseChannel>) {
        Logger.d(">> $className::onChannelsUpdated() source=$source")
        // One notification is sent when any channel in the batch matches, not one per match.
        if (channels.any { isCurrentChannel(it.url) }) {
            notifyChannelUpdated(source)
        }
    }

    override fun onMessageDeleted(source: CollectionEventSource, channel: BaseChannel, messageId: Long) {
        Logger.d(">> $className::onMessageDeleted($source, ${channel.url}, $messageId). currentChannel: ${_channel.url}")
        if (!isCurrentChannel(channel.url)) return

        // Linear search by messageId, done under the cachedMessages lock so it does not interleave
        // with the contains check in upsertMessagesToCache. An id not in the window yields null
        // and no callback.
        val removedMessage = synchronized(cachedMessages) {
            @Suppress("UNCHECKED_CAST")
            val messages = cachedMessages.zac as TreeSet<BaseMessage>
            val found = messages.firstOrNull { it.messageId == messageId }
            if (found != null) messages.remove(found)
            found
        }

        if (removedMessage != null) {
            notifyMessagesDeleted(source, listOf(removedMessage), true)
        }
    }

    override fun onMessagesUpdated(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) {
        Logger.d(">> $className::onMessageUpdated($source, ${channel.url}, ${messages.map { it.summarizedToString() }}). currentChannel: ${_channel.url}")
        if (!isCurrentChannel(channel.url)) return

        // The incoming messages are classified against the current window, and only the resulting
        // changes reach the handler.
        notifyCacheUpsertResults(upsertMessagesToCache(source, messages))
    }

    override fun onSocketDisconnected() {
        Logger.i("onSocketDisconnected().")
        // The mute timeout is only stopped here; a later connection does not restart it.
        stopTimeoutScheduler()
    }

    override fun onSocketConnected(isReconnection: Boolean) {
        Logger.i("onSocketConnected($isReconnection).")
        // Changelogs are requested only while the collection is live, so events missed while
        // disconnected are recovered only by a live collection.
        if (isLive) {
            Util.eitherGroupOrFeed(_channel) { requestChangeLogs() }
        }
    }

    override fun onMessageAdded(source: CollectionEventSource, channel: BaseChannel, message: BaseMessage) {
        Logger.i(">> $className::onMessageAdded($source, ${channel.url}, ${message.summarizedToString()}). currentChannel: ${_channel.url}, hasNext: $_hasNext")
        if (!isCurrentChannel(channel.url)) return

        // With nothing newer left to load, the window reaches the newest end and the message can
        // be merged. Otherwise it lies beyond the loaded range, and only latestMessage is
        // advanced, for confirmHasNext to compare later.
        if (!_hasNext) {
            val actor = upsertMessagesToCache(source, listOf(message))
            @Suppress("UNCHECKED_CAST")
            val added = actor.consumeMessage as List<BaseMessage>
            if (added.isNotEmpty() && concatEventMessageTs.get()) {
                latestSyncedTs.setIfBigger(added[0].createdAt)
            }
            notifyCacheUpsertResults(actor)
        } else {
            Dictionary.submitIfEnabled(worker) { updateChannelLatestMessage(message) }
        }
    }

    override fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?) {
        Logger.dev("onCurrentUserMuteChanged. restrictionInfo: $restrictionInfo")
        // A positive remaining duration schedules an unmute check; null or a duration of 0 or less
        // just cancels any pending timer.
        if (restrictionInfo != null && restrictionInfo.remainingDuration > 0L) {
            // When the timer fires it clears itself, then refreshes the channel unless it already
            // reports UNMUTED.
            createTimeoutScheduler(restrictionInfo.remainingDuration) {
                stopTimeoutScheduler()
                checkMutedInfo(MutedState.UNMUTED)
            }
        } else stopTimeoutScheduler()
    }

    override fun onLoggedIn() {
        Logger.i("onLoggedIn().")
    }

    override fun onLoggedOut() {
        Logger.i("onLoggedOut(). current user logged out.")
    }

    override fun onSocketConnectStarted() {
        Logger.i("onSocketConnectStarted().")
        concatEventMessageTs.set(false)
    }

    private val TIMEOUT_ON_ADD_USER_TO_MUTED_LIST = "bmc-auh"

    internal fun stopTimeoutScheduler() {
        Logger.dev("stopTimeoutScheduler. $timeoutScheduler")
        // stop(true) runs before the field is cleared, so repeated calls are harmless no-ops.
        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    internal fun createTimeoutScheduler(timeout: Long, onTimeout: () -> Unit) {
        Logger.dev("createTimeoutScheduler. timeout: $timeout, previous: $timeoutScheduler")
        timeoutScheduler?.stop(true)
        // The delay is the remaining duration plus 1000, so 30000 becomes 31000. once() arms it a
        // single time, and the callback is queued on worker.
        timeoutScheduler = TimeoutScheduler(
            TIMEOUT_ON_ADD_USER_TO_MUTED_LIST,
            timeout + 1000
        ) {
            Dictionary.submitIfEnabled(worker) { onTimeout() }
        }.apply { once() }
    }

    fun checkMutedInfo(expectedMutedState: MutedState) {
        Logger.dev("checkMuted. expectedMutedState: $expectedMutedState")
        // Only GroupChannel carries a muted state; any other channel type returns without a check.
        if (_channel !is GroupChannel) return
        Dictionary.submitIfEnabled(worker) {
            // The comparison runs on worker, so it reads the channel state as of when the task
            // executes, and a refresh happens only on a mismatch.
            if ((_channel as GroupChannel).myMutedState != expectedMutedState) {
                refreshChannel(CollectionEventSource.EVENT_CHANNEL_CHANGED)
            }
        }
    }

    /**
     * Clears _hasNext once the cached window's newest createdAt reaches latestMessage. Example:
     * latestMessage at 1000 with cache newest 1000 sets false; cache newest 900 keeps it true. It
     * does nothing when _hasNext is already false, latestMessage is null or the cache is empty.
     */
    fun confirmHasNext() {
        if (!_hasNext) return
        val currentLastMessage = latestMessage ?: return
        Logger.d("confirmHasNext(). currentLastMessage=${currentLastMessage.summarizedToString()}, cachedMessages.latestMessage=${cachedMessages.latestMessage?.summarizedToString()}")
        cachedMessages.latestMessage?.createdAt?.let {
            if (it >= currentLastMessage.createdAt) _hasNext = false
        }
        Logger.d("confirmHasNext() done. hasNext=$_hasNext")
    }

    /**
     * Subclasses report completion through handler: null on success. refreshChannel notifies only
     * in that case.
     */
    abstract fun refreshChannelByApi(handler: (SendbirdException?) -> Unit)

    fun notifyChannelUpdated(source: CollectionEventSource) {
        Logger.dev("source: $source")
        // Non-live collections get no channel callbacks.
        if (!isLive) return

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            it.onChannelUpdated(GroupChannelContext(source), _channel)
        }
    }

    fun notifyChannelDeleted(source: CollectionEventSource, channelUrl: String) {
        Logger.dev("source: $source")
        // When eitherGroupOrFeed yields null the channel is treated as not a feed channel. The
        // cache entry is deleted even when the collection is not live, and only the callback
        // depends on isLive.
        val isFeedChannel = Util.eitherGroupOrFeed(_channel) { it is FeedChannel } ?: false
        channelManager.channelCacheManager.deleteChannel(_channel.url, isFeedChannel)
        if (!isLive) return

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            it.onChannelDeleted(GroupChannelContext(source), channelUrl)
        }
    }

    val failedMessages: List<BaseMessage>
        get() {
            // Before initialize has started, this returns an empty list instead of throwing.
            // Otherwise it returns cached failed messages that match params, oldest first.
            if (!getCollectionLifecycle().initializeStarted()) {
                Logger.w("Collection is not initialized.")
                return emptyList()
            }
            return channelManager.channelCacheManager.loadFailedMessages(_channel)
                .filter { message -> params.belongsTo(message) }
                .sortedWith(comparator)
        }

    val pendingMessages: List<BaseMessage>
        get() {
            // Same gating, filtering and ascending order as failedMessages, applied to pending
            // messages.
            if (!getCollectionLifecycle().initializeStarted()) {
                Logger.w("Collection is not initialized.")
                return emptyList()
            }
            return channelManager.channelCacheManager.loadPendingMessages(_channel)
                .filter { message -> params.belongsTo(message) }
                .sortedWith(comparator)
        }

    fun dispose() {
        Logger.i(">> $className::dispose()")
        // false marks a real disposal, so cleanUp also runs the post-dispose sync and the cache
        // clear.
        cleanUp(false)
    }

    override fun cleanUp(fromCleanedUpAndNotifyReset: Boolean) {
        synchronized(lifecycleLock) {
            // Read before super.cleanUp runs, so the post-dispose decision uses the state the
            // collection had before cleanup began.
            val hasBeenInitialized = getCollectionLifecycle().initializeDone()
            Logger.dev(">> $className::cleanUp($fromCleanedUpAndNotifyReset). hasBeenInitialized: $hasBeenInitialized")
            super.cleanUp(fromCleanedUpAndNotifyReset)

            stopTimeoutScheduler()
            // The handler is cleared before the workers stop, so tasks still running find no
            // receiver to notify.
            _baseChannelMessageCollectionHandler = null

            worker.shutdownNow()
            fillNextGapWorker.shutdownNow()
            fillPreviousGapWorker.shutdownNow()
            hugeGapDetectWorker.shutdownNow()

            Logger.d(">> MessageRepository::dispose()")
            repository.messageChangeLogsSync?.dispose()
            repository.messageChangeLogsSync?.dispose()
            repository.messageChangeLogsSync = null
            repository.messageChangeLogsExecutor.shutdownNow()
            repository.pollChangeLogsSync?.dispose()
            repository.pollChangeLogsSync?.dispose()
            repository.pollChangeLogsSync = null
            repository.pollChangeLogsExecutor.shutdownNow()

            // Both ends are closed, so loadPrevious stops fetching and hasNext and hasPrevious
            // report false.
            _hasNext = false
            _hasPrevious = false

            // A reset-driven cleanup skips these steps. The one-off executor is shut down right
            // after the submit; shutdown lets already submitted tasks finish, so
            // clearChannelCommonCache still runs.
            if (!fromCleanedUpAndNotifyReset) {
                runPostDisposeJobs(hasBeenInitialized)
                val postDisposeWorker = Executors.newSingleThreadExecutor()
                postDisposeWorker.submit { clearChannelCommonCache() }
                postDisposeWorker.shutdown()
            }
        }
    }

    @Synchronized
    fun initialize(initPolicy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler?) {
        Logger.dev(">> $className::init(), startingPoint=$startingPoint")
        // The disposed check comes first, so a disposed collection reports 800600 even if it was
        // initialized. A second call reports 800100.
        if (isDisposed) {
            runOnThreadOption(handler) {
                it.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
            }
            return
        }
        if (getCollectionLifecycle().initializeStarted()) {
            runOnThreadOption(handler) {
                it.onCacheResult(null, SendbirdException("$className has already been initialized.", 800100))
            }
            return
        }
        // INITIALIZE_STARTED is set before the fetch is queued, so a concurrent or repeated call
        // is rejected at once. If the fetch fails, the lifecycle stays at INITIALIZE_STARTED and
        // never reaches INITIALIZED.
        setCollectionLifecycle(CollectionLifecycle.INITIALIZE_STARTED)
        statCollector.append(
            LocalCacheStat(
                context.useLocalCache,
                LocalCacheStat.CollectionInterfaceStat(null, true, initPolicy)
            )
        )
        // One blocking fetch around startingPoint with the full params. Its results seed
        // cachedMessages and reach the handler through onApiResult.
        Dictionary.submitIfEnabled(worker) {
            try {
                val messages = (messageManager as MessageManagerImpl)
                    .getMessagesBlocking(_channel, Either.Right(startingPoint), params, false).first
                cachedMessages.insertAllIfNotExist(messages)
                setCollectionLifecycle(CollectionLifecycle.INITIALIZED)
                runOnThreadOption(handler) { it.onApiResult(messages, null) }
            } catch (e: SendbirdException) {
                runOnThreadOption(handler) { it.onApiResult(null, e) }
            }
        }
    }

    fun loadPrevious(handler: BaseMessagesHandler?) {
        Logger.dev(">> $className::loadPrevious(). hasPrevious: $_hasPrevious, isLive: $isLive")
        // Uses the public hasPrevious, so it also returns nothing before the cache stage of
        // initialization is reached.
        if (hasPrevious && isLive) {
            Dictionary.submitIfEnabled(worker) {
                // Anchors at the oldest cached message, falling back to oldestSyncedTs when the
                // cache is empty.
                val oldestTs = cachedMessages.oldestMessage?.createdAt ?: oldestSyncedTs.get()
                try {
                    val messages = (messageManager as MessageManagerImpl).getMessagesBlocking(
                        _channel,
                        Either.Right(oldestTs),
                        params.clone().apply {
                            // No newer results and an exclusive anchor, so only messages strictly
                            // older than oldestTs are requested. Example: anchor 5000 returns
                            // messages created before 5000. Neither _hasPrevious nor
                            // oldestSyncedTs changes here.
                            nextResultSize = 0
                            inclusive = false
                        },
                        false
                    ).first
                    cachedMessages.insertAllIfNotExist(messages)
                    runOnThreadOption(handler) { it.onResult(messages, null) }
                } catch (e: SendbirdException) {
                    runOnThreadOption(handler) { it.onResult(null, e) }
                }
            }
            return
        }
        // When not live or nothing older remains, the handler gets an empty list with no error.
        runOnThreadOption(handler) { it.onResult(emptyList(), null) }
    }

    fun runBackSync(messageSyncParams: MessageSyncParams) {
        Logger.d("runBackSync: $messageSyncParams")
        channelManager.channelCacheManager.messageSyncManager.run(messageSyncParams)
    }

    fun runPostDisposeJobs(hasBeenInitialized: Boolean) {
        Logger.d(">> $className::runPostDisposeJobs($hasBeenInitialized)")
        // Update messageChunk for local cache if collection dispose
        if (context.useLocalCache && hasBeenInitialized) {
            val oldestMessage = cachedMessages.oldestMessage
            Logger.d("Message count: ${cachedMessages.size()}, Oldest message: ${oldestMessage?.summarizedToString()}, latest message: ${cachedMessages.latestMessage?.summarizedToString()}")
            val latestMessageTs = cachedMessages.latestMessage?.createdAt ?: return
            val previousChunk: MessageChunk? = Util.eitherGroupOrFeed(_channel) { it.messageChunk }
            Logger.d("Previous chunk: $previousChunk. latest messages ts : $latestMessageTs")
            // Example: no chunk and cache newest 1500 starts a loop sync from 1500. A chunk ending
            // at 1000 is extended to 1500. A chunk ending at 2000 needs nothing.
            if (previousChunk == null) { /* No previous copy and the cachedMessages is not empty */
                Logger.d("Didn't have chunk. create new chunk from $latestMessageTs")
                runBackSync(MessageSyncLoopParams(_channel, MessageSyncTrigger.DISPOSE, latestMessageTs))
            } else if (latestMessageTs > previousChunk.latestTs) {
                Logger.d("Extend chunk to $latestMessageTs")
                runBackSync(MessageSyncTargetTsParams(_channel, MessageSyncTrigger.DISPOSE, latestMessageTs))
            }
        }
    }

    fun refreshChannel(source: CollectionEventSource) {
        Logger.d("refreshChannel. $source")
        refreshChannelByApi { e ->
            if (e == null) notifyChannelUpdated(source)
        }
    }

    val hasNext: Boolean
        get() {
            // Gated on initializeCache, a different lifecycle check from the initializeStarted
            // used by failedMessages and pendingMessages.
            if (!getCollectionLifecycle().initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasNext
        }

    val hasPrevious: Boolean
        get() {
            if (!getCollectionLifecycle().initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasPrevious
        }

    fun removeFailedMessages(failedMessages: List<BaseMessage>, handler: RemoveFailedMessagesHandler?) {
        Logger.dev(">> $className::removeFailedMessages(). size: ${failedMessages.size}. lifecycle: ${getCollectionLifecycle()}")
        try {
            // Lifecycle errors are delivered through the handler on the UI thread, with an empty
            // id list.
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnUiThread(handler) {
                it.onResult(emptyList(), e)
            }
            return
        }

        Dictionary.submitIfEnabled(worker) {
            // The result lists the requestId of every message passed in, including messages that
            // were not in the cache.
            cachedMessages.removeAllIfExist(failedMessages)
            runOnUiThread(handler) {
                it.onResult(failedMessages.map { message -> message.requestId }, null)
            }
        }
    }

    @Throws(SendbirdException::class)
    fun throwIfNotInitializeStarted() {
        // Only DISPOSED and CREATED throw; every other lifecycle state passes.
        when (getCollectionLifecycle()) {
            CollectionLifecycle.DISPOSED -> throw SendbirdException("Collection has been disposed.", 800600)
            CollectionLifecycle.CREATED -> throw SendbirdException("Collection has not been initialized.", 800100)
            else -> return
        }
    }

    fun notifyMessagesAdded(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        fromEvent: Boolean,
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        // An empty list sends nothing.
        if (messages.isEmpty()) return
        // While not live, only local-source events pass, and only after initialize has started,
        // for example LOCAL_MESSAGE_PENDING_CREATED.
        if (!isLive) {
            if (!getCollectionLifecycle().initializeStarted()) return
            if (!isLocalSource(source)) return
            Logger.dev("init started. local source: $source")
        }

        // The payload filter is applied in place to the message objects before they are handed to
        // the handler.
        messages.forEach {
            it.filterMessagePayload(params.messagePayloadFilter)
        }

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            // The context always carries SendingStatus.SUCCEEDED, whatever the source.
            it.onMessagesAdded(MessageContext(source, SendingStatus.SUCCEEDED), _channel, messages)
        }

        if (fromEvent) {
            isLocalSource(source)
        }
    }

    fun notifyMessagesUpdated(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        fromEvent: Boolean,
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        // Same empty-list and non-live gating as notifyMessagesAdded.
        if (messages.isEmpty()) return
        if (!isLive) {
            if (!getCollectionLifecycle().initializeStarted()) return
            if (!isLocalSource(source)) return
            Logger.dev("init started. local source: $source")
        }

        messages.forEach {
            it.filterMessagePayload(params.messagePayloadFilter)
        }

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            it.onMessagesUpdated(MessageContext(source, SendingStatus.SUCCEEDED), _channel, messages)
        }

        if (fromEvent) {
            isLocalSource(source)
        }
    }

    fun notifyMessagesDeleted(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        fromEvent: Boolean,
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")
        if (messages.isEmpty()) return
        if (!isLive) {
            if (!getCollectionLifecycle().initializeStarted()) return
            if (!isLocalSource(source)) return
            Logger.dev("init started. local source: $source")
        }

        // Deleted messages go out without the payload filter being applied.
        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            it.onMessagesDeleted(MessageContext(source, SendingStatus.SUCCEEDED), _channel, messages)
        }

        if (fromEvent) {
            isLocalSource(source)
        }
    }

    // MEMO: update cache & filter messages already in collection scope
    fun upsertMessagesToCache(source: CollectionEventSource, messages: List<BaseMessage>): SimpleActor {
        // Classifies each message as ADD, UPDATE, DELETE or NONE, applies the changes to
        // cachedMessages, and returns them for notifyCacheUpsertResults.
        Logger.dev("source: $source, messages: ${messages.size}")
        @Suppress("UNCHECKED_CAST")
        val cachedSet = cachedMessages.zac as TreeSet<BaseMessage>
        val groupedMessages = messages.groupBy { message ->
            val belongsTo = params.belongsTo(message)
            when {
                // With an empty cache there is no range to test, so any message that belongs to
                // params is added.
                cachedSet.isEmpty() -> if (belongsTo) UpdateAction.ADD else UpdateAction.NONE
                else -> {
                    // TreeSet.contains answers by the set's ordering rather than by equals.
                    val isExists = synchronized(cachedMessages) { cachedSet.contains(message) }.also {
                        Logger.dev("++ contains = $it, belongsTo = $belongsTo")
                    }

                    // A message that is present but has left the params scope or the view range is
                    // deleted. Example: an edited message that no longer matches the filter is
                    // reported in DELETE.
                    if (belongsTo && shouldAddMessageToView(message)) {
                        if (isExists) UpdateAction.UPDATE else UpdateAction.ADD
                    } else {
                        if (isExists) UpdateAction.DELETE else UpdateAction.NONE
                    }
                }
            }
        }

        // Messages classified NONE are dropped from every list.
        val insertOrUpdate = groupedMessages[UpdateAction.ADD].orEmpty()
        val updated = arrayListOf<BaseMessage>().apply {
            addAll(groupedMessages[UpdateAction.UPDATE].orEmpty())
        }
        val removed = groupedMessages[UpdateAction.DELETE].orEmpty()

        // When replies are requested with parent info, every incoming parent refreshes the cached
        // children that point at it. The children that changed are reported as updates.
        if (params.replyType != ReplyType.NONE && params.messagePayloadFilter.includeParentMessageInfo) {
            val childMessages = ArrayList<BaseMessage>()
            messages.filter { it.hasChildMessages() }.forEach { parentMessage ->
                childMessages.addAll(updateParentMessageInChildMessages(parentMessage))
            }
            updated.addAll(childMessages)
        }
        // Insert, then update, then remove, applied in that order to the same set.
        cachedMessages.run {
            insertAllIfNotExist(insertOrUpdate)
            updateAllIfExist(updated)
            removeAllIfExist(removed)
        }
        // notifyCacheUpsertResults reads these back as consumeMessage (added), messageQueue
        // (updated) and remainingMessages (deleted).
        return SimpleActor(source, insertOrUpdate, updated, removed)
    }

    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        // Add a message if its timestamp is in the synced range.
        val messageTs: Long = message.createdAt
        // The cached window's own bounds are preferred; the synced timestamps apply only when the
        // cache is empty.
        val messageCacheOldest = cachedMessages.oldestMessage?.createdAt ?: oldestSyncedTs.get()
        val messageCacheLatest = cachedMessages.latestMessage?.createdAt ?: latestSyncedTs.get()
        val inRange = messageCacheOldest <= messageTs && messageTs <= messageCacheLatest

        // Outside the range, a message is still added when nothing more can be loaded on its side.
        val shouldAdd = inRange ||
            (messageTs <= messageCacheOldest && !_hasPrevious) ||
            (messageTs >= messageCacheLatest && !_hasNext)
        Logger.dev("shouldAddMessageToView(). message: ${message.summarizedToString()}, oldestMessage: ${cachedMessages.oldestMessage?.summarizedToString()}, oldest/latestTs: [$messageCacheOldest/$messageCacheLatest], shouldAdd: $shouldAdd")

        return shouldAdd
    }

    fun notifyCacheUpsertResults(actor: SimpleActor) {
        Logger.i(">> $className::notifyCacheUpsertResults(). live: $isLive")
        // Without a handler nothing is reported, and the latest-message update below is skipped as
        // well.
        if (_baseChannelMessageCollectionHandler == null) return

        val source = actor.scope as CollectionEventSource
        if (!isLive) {
            if (!getCollectionLifecycle().initializeStarted()) return
            if (!isLocalSource(source)) return
            Logger.dev("init started. local source: $source")
        }

        @Suppress("UNCHECKED_CAST")
        val added = actor.consumeMessage as List<BaseMessage>
        @Suppress("UNCHECKED_CAST")
        val updated = actor.messageQueue as List<BaseMessage>
        @Suppress("UNCHECKED_CAST")
        val deleted = actor.remainingMessages as List<BaseMessage>

        Logger.dev(
            ">> $className::notifyCacheUpsertResults(). " +
                    "context: $source, " +
                    "added: ${added.size}, " +
                    "updated: ${updated.size}, " +
                    "deleted: ${deleted.size}"
        )

        // Callbacks go out in the order added, updated, deleted. fromEvent is false for all three.
        if (added.isNotEmpty()) {
            notifyMessagesAdded(source, added, false)
        }
        if (updated.isNotEmpty()) {
            notifyMessagesUpdated(source, updated, false)
        }
        if (deleted.isNotEmpty()) {
            notifyMessagesDeleted(source, deleted, false)
        }

        if (added.isNotEmpty() || updated.isNotEmpty() || deleted.isNotEmpty()) {
            // Receives a copy of only the added list. When nothing was added,
            // updateChannelLatestMessages returns at once, even if messages were updated or
            // deleted.
            runOnThreadOption(this) { updateChannelLatestMessages(ArrayList(added)) }
        }
    }

    internal fun fillNextGap(oldestTs: Long, latestTs: Long, hasMore: Boolean) {
        Logger.dev(">> $className::fillNextGap(). hasMore: $hasMore, oldestTs=$oldestTs, latestTs=$latestTs")
        if (!Dictionary.isEnabled(fillNextGapWorker.executorService)) return
        Dictionary.submitIfEnabled(fillNextGapWorker) {
            // Only latestTs is applied, and the bound never moves backwards. When the server
            // reports no more, confirmHasNext decides whether _hasNext can drop.
            latestSyncedTs.setIfBigger(latestTs)
            if (!hasMore) confirmHasNext()
        }
    }

    fun fillPreviousGap(oldestTs: Long, latestTs: Long, hasMore: Boolean) {
        Logger.dev(">> $className::fillPreviousGap(). hasMore: $hasMore, oldestTs=$oldestTs, latestTs=$latestTs")
        if (!Dictionary.isEnabled(fillPreviousGapWorker.executorService)) return
        Dictionary.submitIfEnabled(fillPreviousGapWorker) {
            // The bound is overwritten with oldestTs, not compared with the current value.
            // _hasPrevious is cleared only when hasMore is false.
            oldestSyncedTs.set(oldestTs)
            if (!hasMore) _hasPrevious = false
        }
    }

    fun isCurrentChannel(channelUrl: String): Boolean {
        // Exact string comparison against this collection's channel URL.
        return channelUrl == _channel.url
    }

    open fun requestChangeLogs() {
        Logger.dev(">> $className::requestChangeLogs()")
        // Non-live collections request no changelogs.
        if (!isLive) return

        // Updated messages go through the normal upsert path. Deleted ids are matched against the
        // cache, and ids not in the window are dropped silently.
        val changeLogsHandler = { updatedMessages: List<BaseMessage>, deletedMessageIds: List<Long> ->
            if (updatedMessages.isNotEmpty()) {
                notifyCacheUpsertResults(upsertMessagesToCache(CollectionEventSource.MESSAGE_CHANGELOG, updatedMessages))
            }
            if (deletedMessageIds.isNotEmpty()) {
                val deletedMessages = cachedMessages.filter { it.messageId in deletedMessageIds }
                cachedMessages.removeAllIfExist(deletedMessages)
                notifyMessagesDeleted(CollectionEventSource.MESSAGE_CHANGELOG, deletedMessages, false)
            }
        }
        val onComplete = { confirmHasNext() }

        Logger.d(">> MessageRepository::requestMessageChangeLogs()")
        // The request asks for every payload part and uses the params reply type, or ReplyType.ALL
        // when params is null.
        val sync = MessageChangeLogsSync(
            repository.context,
            repository.channelManager,
            repository.channel,
            MessageChangeLogsParams(
                MessagePayloadFilter(true, true, true, true),
                repository.params?.replyType ?: ReplyType.ALL
            ),
            changeLogsHandler
        )
        // The previous sync is disposed before the new one is stored, so only the latest request
        // stays referenced.
        repository.messageChangeLogsSync?.dispose()
        repository.messageChangeLogsSync = sync
        Dictionary.submitIfEnabled(repository.messageChangeLogsExecutor) {
            try {
                repository.messageChangeLogsSync?.run()
            } finally {
                // In finally, so confirmHasNext runs even when the sync throws.
                onComplete()
            }
        }
    }

    private fun updateParentMessageInChildMessages(parentMessage: BaseMessage): List<BaseMessage> {
        Logger.dev("$className::updateParentMessageInChildMessages(). parentMessage: ${parentMessage.messageId}")
        // Only children whose applyParentMessage returned true are returned as updated.
        return cachedMessages.filter { it.parentMessageId == parentMessage.messageId }
            .filter { m -> m.applyParentMessage(parentMessage) }
    }

    /**
     * Updates the channel's latest message if [message] is newer than the current latest message.
     * If [message] is null, the latest message of the channel is fetched.
     *
     * @param message The message to update as the channel's last message.
     * @return true if the latest message has changed.
     */
    fun updateChannelLatestMessage(message: BaseMessage?): Boolean {
        // latestMessage is tracked only while newer messages lie beyond the window. Once _hasNext
        // is false this always returns false.
        if (!_hasNext) return false

        Logger.d("updateChannelLatestMessage(). message: ${message?.summarizedToString()}")

        try {
            // A null argument fetches the single newest message before Long.MAX_VALUE, with no
            // newer results and every payload part turned off.
            val fetchedMessage = message ?: (messageManager as MessageManagerImpl).getMessagesBlocking(
                _channel,
                Either.Right(Long.MAX_VALUE),
                params.clone().apply {
                    previousResultSize = 1
                    nextResultSize = 0
                    inclusive = false
                    messagePayloadFilter = MessagePayloadFilter(false, false, false, false)
                },
                false
            ).first.firstOrNull()

            // Replaces only on a strictly newer createdAt; with no current value it compares
            // against 0. Any exception during the fetch leaves latestMessage unchanged and returns
            // false.
            if (fetchedMessage != null && fetchedMessage.createdAt > (latestMessage?.createdAt ?: 0L)) {
                latestMessage = fetchedMessage
                Logger.d("new latestMessage=$latestMessage")
                return true
            }
        } catch (e: Exception) {
        }
        Logger.d("latestMessage not changed; latestMessage=$latestMessage")
        return false
    }

    fun updateChannelLatestMessages(messages: ArrayList<BaseMessage>) {
        // Takes the list's last element, which is the newest only when the list is in ascending
        // order. If it became the latest, a server fetch follows and may replace it with an even
        // newer message.
        val lastMessage = messages.lastOrNull() ?: return
        if (updateChannelLatestMessage(lastMessage)) {
            updateChannelLatestMessage(null)
        }
    }

    companion object {
        @JvmStatic
        fun excludeLocalUpdatedMessages(
            messages: List<BaseMessage>,
            upsertResults: List<MessageUpsertResult>,
        ): ArrayList<BaseMessage> {
            // Works on a copy, so the caller's list is untouched. It removes messages whose upsert
            // moved them from pending or failed to succeeded.
            val result = ArrayList(messages)
            for (upsertResult in upsertResults) {
                val upsertedMessage = upsertResult.upsertedMessage
                if (setOf(
                        MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
                        MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
                    ).contains(upsertResult.type)
                ) {
                    // ArrayList.remove uses equals and removes only the first matching element.
                    result.remove(upsertedMessage)
                }
            }
            return result
        }

        @JvmStatic
        fun isLocalSource(source: CollectionEventSource): Boolean {
            // Exactly four sources count as local: pending created, failed, canceled and resend
            // started.
            return setOf(
                CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
                CollectionEventSource.LOCAL_MESSAGE_FAILED,
                CollectionEventSource.LOCAL_MESSAGE_CANCELED,
                CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED
            ).contains(source)
        }
    }
}
