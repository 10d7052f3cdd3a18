/*
 * Loads pages of group channels for a GroupChannelListQuery, either straight from the API or from
 * a local cache that a background channel sync fills in. load(offset) picks the path from
 * context.useLocalCache. The API path advances the query's token and writes the fetched channels
 * into the cache data source. The cache path polls loadFromCache, sleeping while the sync is still
 * filling the cache, and restarts the sync through startChannelSync when none is running. The
 * private JSON helpers read typed response fields and return null instead of throwing.
 */
package com.sendbird.android.internal.channel

import coil.util.shutdownNowAndAwait
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.sync.ChannelChangeLogsSync
import com.sendbird.android.internal.caching.sync.ChannelSync
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.ExecutorService

/**
 * Keeps its own ChannelSync and executor per instance, next to the shared sync owned by
 * channelManager.channelCacheManager.
 */
internal class ChannelRepository constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    private val query: GroupChannelListQuery
) {

    private val changeLogsExecutor = newNamedSingleThreadExecutor("cr-clse")
    /**
     * Replaced, and the old one disposed, each time startChannelSync builds a new sync; its
     * isReady and isDone flags decide whether load waits or restarts.
     */
    private var channelSync: ChannelSync? = null
    /**
     * Shut down and awaited before a replacement is created, so at most one of this repository's
     * syncs runs at a time.
     */
    private var channelSyncExecutor: ExecutorService? = null
    private var changeLogsSync: ChannelChangeLogsSync? = null

    /**
     * In cache mode the sync starts at construction, so the first load usually finds channels
     * already arriving.
     */
    init {
        Logger.d("useCache: ${context.useLocalCache}")
        if (context.useLocalCache) {
            startChannelSync()
        }
    }

    /**
     * Returns (hasMore, channels). The API path pages by query.token, while the cache path pages
     * by offset.
     */
    fun load(offset: Int): Pair<Boolean, List<GroupChannel>> {
        return if (!context.useLocalCache) {
            Logger.d(">> ChannelRepository::load() from API")
            Logger.dev(">> GroupChannelListQuery::nextBlocking()")
            val request = GetGroupChannelListRequest(
                query.token,
                query.limit,
                query.includeEmpty,
                query.includeFrozen,
                query.order.value,
                query.metaDataOrderKeyFilter,
                query.params.filterMode,
                query.params.filter,
                query.userIdsIncludeFilterQueryType,
                query.searchQuery,
                query.searchFields,
                query.customTypeStartsWithFilter,
                query.myMemberStateFilter,
                query.channelUrlsFilter,
                query.channelNameContainsFilter,
                query.customTypesFilter,
                query.includeMetadata,
                query.superChannelFilter,
                query.publicChannelFilter,
                query.unreadChannelFilter,
                query.hiddenChannelFilter,
                query.metaDataKey,
                query.metaDataValues,
                query.metaDataValueStartsWith,
                query.includeChatNotification,
                query.context.currentUser,
                OkHttpType.DEFAULT
            )
            // Blocks the calling thread until the request finishes, and rethrows a failure's
            // exception to the caller.
            val value: JsonObject = when (val response = query.context.requestQueue.send(request).get()) {
                is Response.Success -> response.value
                is Response.Failure -> throw response.e
            }
            // A missing or empty "next" becomes "", which ends paging by clearing hasNext; the
            // token is stored so the next call continues from it.
            val token = value.getAsOrNull<String>("next") ?: ""
            if (token.isEmpty()) {
                query.hasNext = false
            }
            query.token = token
            val ts = value.getAsOrNull<Long>("ts")
            val channelObjects = value.getAsOrNull<JsonArray>("channels")
                ?.mapNotNull { it.convertOrNull<JsonObject>() }
                ?: emptyList()
            // every channel object carries the response timestamp
            for (channelObject in channelObjects) {
                // When the response has no "ts", the channel objects are left unchanged.
                if (ts != null) {
                    channelObject.addProperty("ts", ts)
                }
            }
            val channels = query.channelManager.channelCacheManager
                .createChannels(ChannelType.GROUP, channelObjects, true)
                .filterIsInstance<GroupChannel>()
            // Puts the API result into the local data source, so cache reads can later see these
            // channels.
            channelManager.channelCacheManager.channelDataSource.upsertChannels(channels, false)
            Pair(query.hasNext, channels)
        } else {
            Logger.d(">> ChannelRepository::load() from cache")
            // loopCount becomes n+1 on the nth pass, so the throw at 20 fires on the 20th pass,
            // after about 20 sleeps of 500 ms (roughly 10 seconds).
            var loopCount = 1
            var hasMore: Boolean
            var channels: List<GroupChannel>
            var isNetworkConnected: Boolean
            var shouldLoadNext: Boolean
            do {
                // The cache counts as complete when either the cache manager's sync or this
                // repository's own sync has finished.
                val isSyncCompleted = channelManager.channelCacheManager.isChannelSyncCompleted() ||
                    channelSync?.isDone == true
                val result = loadFromCache(offset, isSyncCompleted)
                hasMore = result.first
                channels = result.second
                isNetworkConnected = context.isNetworkConnected
                // Waits only for a short page while syncing online; e.g. limit 20, 5 cached, sync
                // unfinished, network up → sleep and reread.
                shouldLoadNext = !isSyncCompleted && channels.size < query.limit && isNetworkConnected
                loopCount++
                Logger.dev(
                    "++ loop count=$loopCount, hasMore=$hasMore, channelsSize=${channels.size}, " +
                        "isSyncCompleted=$isSyncCompleted, channelSyncDone=${channelSync?.isDone}, " +
                        "networkConnected=${context.isNetworkConnected}, shouldLoadNext=$shouldLoadNext, " +
                        "syncRunning: ${channelManager.channelCacheManager.isChannelSyncRunning(query.order)}"
                )
                if (shouldLoadNext) {
                    // If no sync is running for this order and the own sync isn't ready, nothing
                    // would fill the cache, so the sync is restarted and this call fails instead
                    // of waiting.
                    if (!channelManager.channelCacheManager.isChannelSyncRunning(query.order) &&
                        channelSync?.isReady != true
                    ) {
                        Logger.d("ChannelSyncManager is not running this order. Manually changing hasMore=true to let it load again.")
                        startChannelSync()
                        throw SendbirdException("Failed to retrieve channels.", 800220)
                    }
                    // wait for the running sync to store more channels
                    Thread.sleep(500L)
                    if (loopCount > 20) {
                        throw SendbirdException("Failed to retrieve channels ($loopCount).", 800220)
                    }
                }
            } while (shouldLoadNext)
            // When offline, hasMore is forced true so the caller can try again once connected.
            Pair(if (!isNetworkConnected) true else hasMore, channels)
        }
    }

    /**
     * Reads the cache rather than the network, so it returns at once with whatever is stored.
     */
    fun loadFromCache(offset: Int, syncCompleted: Boolean): Pair<Boolean, List<GroupChannel>> {
        Logger.d(">> ChannelRepository::loadFromCache() initialOffset: $offset, syncCompleted: $syncCompleted")
        // A finished sync allows every cached group channel; otherwise only the URLs synced for
        // this order are used, and URLs with no cached group channel are dropped.
        val cachedChannels: Collection<GroupChannel> = if (syncCompleted) {
            channelManager.channelCacheManager.getCachedGroupChannels()
        } else {
            channelManager.channelCacheManager.getSyncedChannelUrls(query.order).mapNotNull {
                channelManager.channelCacheManager.getChannelFromCache(it) as? GroupChannel
            }
        }
        // Filtering and sorting by the query's order before slicing makes offsets refer to the
        // same positions across calls.
        val channels = cachedChannels
            .filter { query.belongsTo(it) }
            .sortedWith { o1, o2 -> GroupChannel.compareTo(o1, o2, query.order, query.order.channelSortOrder) }
        Logger.d("++ syncedChannels size: ${channels.size}")
        // An offset past the end gives an empty page with hasMore true; an offset equal to the
        // size reaches the hasMore rule below with no results.
        if (offset > channels.size) {
            return Pair(true, emptyList())
        }
        val limit = query.limit
        val results = mutableListOf<GroupChannel>()
        Logger.d("++ current offset=$offset, limit=$limit")
        var currentOffset = offset
        var count = 0
        // Takes at most limit channels starting at offset.
        for (index in offset until channels.size) {
            val channel = channels[index]
            if (query.belongsTo(channel)) {
                results.add(channel)
                count++
            } else {
                Logger.dev("__ skip lastMessage=${channel.lastMessage?.message ?: "last message is null"}")
            }
            currentOffset++
            if (count >= limit) {
                break
            }
        }
        // E.g. limit 20, 50 channels, offset 40, sync done → 10 results, hasMore false; with the
        // sync unfinished, hasMore stays true.
        val hasMore = results.size >= limit || !syncCompleted
        Logger.d(
            "++ offset=$currentOffset, results.size=${results.size}, " +
                "isSyncCompleted=$syncCompleted, hasMore=$hasMore"
        )
        return Pair(hasMore, results)
    }

    /**
     * Starts the cache manager's shared sync first, then this repository's own sync unless the
     * existing one is already ready or done.
     */
    fun startChannelSync() {
        Logger.d(
            "startChannelSync. channelSync: $channelSync, disabled: false, " +
                "syncCompleted: ${channelManager.channelCacheManager.isChannelSyncCompleted()}"
        )
        val channelCacheManager = channelManager.channelCacheManager
        val syncCompleted = channelCacheManager.isChannelSyncCompleted()
        Logger.dev("triggerChannelSyncManager. syncCompleted: $syncCompleted")
        // A new sync for this query is created only while the cache isn't fully synced.
        if (!syncCompleted) {
            channelCacheManager.createChannelSync(query).isPaidCall = true
        }
        channelCacheManager.startChannelSync()
        if (channelSync?.isReady == true || channelSync?.isDone == true) {
            Logger.dev("channelSync: $channelSync")
            return
        }

        // Stops and waits for any previous worker before starting another, so two own syncs never
        // run together.
        channelSyncExecutor?.shutdownNowAndAwait()
        if (!syncCompleted) {
            // The own sync pages 40 channels at a time, whatever limit the caller's query uses.
            val applyQuery = query.copy(query.params.copy(limit = 40))
            val sync = ChannelSync(context, channelManager, applyQuery, "repo_${query.order}")
            channelSync?.dispose()
            channelSync = sync
            channelSyncExecutor = newNamedSingleThreadExecutor("cr-cse").also {
                // Reads the channelSync field when the task runs, so it runs whichever sync is
                // stored at that moment.
                it.submit {
                    channelSync?.run()
                }
            }
        }
    }
}

// Reads a JSON element as T, or null if it cannot be converted.
private inline fun <reified T> JsonElement.convertOrNull(): T? {
    // Unsupported types give null, and a conversion that throws (e.g. asInt on a non-numeric
    // string) is caught and also gives null.
    return try {
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        // Failures on JSON null are expected and not logged.
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
        }
        null
    }
}

// Reads the value under key as T, or null if it is missing or of another type.
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    // A missing key and a JSON null value both give null; a primitive is converted, while an
    // object or array is cast to T. Because T is reified the cast is checked, so a type mismatch
    // throws and ends up as null through the catch.
    if (!has(key)) return null
    return try {
        when (get(key)) {
            is JsonPrimitive -> get(key).convertOrNull<T>()
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}
