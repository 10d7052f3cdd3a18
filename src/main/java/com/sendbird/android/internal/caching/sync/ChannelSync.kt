/*
 * Pages through a group channel list query against the server in a blocking loop, turning each
 * page into GroupChannel objects and handing it to a run-loop handler. run drives the loop. Before
 * each page it asks shouldContinueLoading, then calls nextBlocking, which sends one request built
 * from the query's fields and advances the query's token and hasNext. The query object is shared
 * state: its token and hasNext are read to build each request and written from each response, so
 * every page starts where the last one ended. A rejected token is cleared through resetQueryToken
 * and the walk restarts from the first page, and the lifecycle ends as DONE or DISPOSED depending
 * on whether pages remain.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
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
import java.util.concurrent.ExecutionException

import kotlin.text.addIfNonNull
import kotlin.text.lastSyncedToken

import rx.plugins.`RxJavaHooks$4`

internal class ChannelSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val query: GroupChannelListQuery,
    private val syncTag: String
) : BaseSync<ChannelSyncResult>(context, channelManager) {

    /**
     * Copied onto every request that nextBlocking builds. It stays true unless a caller changes it
     * first.
     */
    internal var isPaidCall = true
    override val tag: String
        get() = ChannelSync::class.simpleName.orEmpty()

    /**
     * Fetches one page and returns only its group channels. On success the query token becomes the
     * response's next value, and hasNext turns false when next is missing or empty, so the
     * following call fetches the next page. A failed response throws its exception.
     */
    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    fun nextBlocking(): ArrayList<GroupChannel> {
        Logger.dev(
            ">> ChannelSync::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}"
        )

        val params = query.params
        val response = requestOrThrow(
            GetGroupChannelListRequest(
                query.token,
                query.limit,
                query.includeEmpty,
                query.includeFrozen,
                query.order.value,
                query.metaDataOrderKeyFilter,
                params.filterMode,
                params.filter,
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
                context.currentUser,
                OkHttpType.BACK_SYNC
            ).apply {
                // The this@ChannelSync label is needed because inside apply the bare name would
                // resolve to the request's own isPaidCall.
                isPaidCall = this@ChannelSync.isPaidCall
            }
        )

        return when (response) {
            is Response.Success -> {
                val result = response.value as JsonObject?
                val next = result?.getAsOrNull<String>("next") ?: ""
                next.ifEmpty {
                    query.hasNext = false
                }
                query.token = next

                // The page's ts is copied into every channel object below, so each object carries
                // the response timestamp. Entries of channels that are not JSON objects are
                // dropped by mapNotNull.
                val ts = result!!.getAsOrNull<Long>("ts")
                val channelObjects = result.getAsOrNull<JsonArray>("channels")
                    ?.mapNotNull { it.getAsOrNull<JsonObject>() }
                    ?: emptyList()
                channelObjects.forEach { it.addIfNonNull("ts", ts) }

                val channels = channelManager.channelCacheManager.createChannels(
                    ChannelType.GROUP,
                    channelObjects,
                    true
                )

                // Keeps only the GroupChannel instances from what createChannels returns,
                // collected into a new ArrayList.
                channels.filterIsInstanceTo(ArrayList<GroupChannel>())
            }
            is Response.Failure -> throw response.e
        }
    }

    /**
     * Clears the query token and its stored last-synced value.
     */
    fun resetQueryToken() {
        query.token = ""
        // Blanks the stored value under the key that lastSyncedToken gives for this query's order.
        // When preferences is null, nothing is written.
        lastSyncedToken(query.order).apply {
            `RxJavaHooks$4`.preferences?.edit()?.putString(this, "")?.apply()
        }
        // With hasNext true again, shouldContinueLoading no longer stops the loop for lack of
        // pages, so the next call starts from the first page.
        query.hasNext = true
    }

    /**
     * Synchronized so two callers cannot run the loop on one instance at the same time, because
     * both would advance the same query token.
     */
    @Synchronized
    override fun run(handler: RunLoopHandler<ChannelSyncResult>) {
        Logger.dt(
            PredefinedTag.CHANNEL_SYNC,
            "[${syncTag}] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}"
        )

        changeLifecycle(SyncLifeCycle.RUNNING)

        try {
            while (shouldContinueLoading()) {
                val channels = try {
                    nextBlocking()
                } catch (e: Exception) {
                    if (e is SendbirdException && e.code == 400111) {
                        // The server rejected the query token (code 400111): reset it and try again.
                        resetQueryToken()
                        // continue skips onNext and returns to shouldContinueLoading, which now
                        // sees hasNext set back to true.
                        continue
                    } else {
                        // Any other failure is wrapped in a SendbirdException with code 0 and
                        // leaves the loop, while the finally block still sets the lifecycle.
                        throw SendbirdException(e, 0)
                    }
                }
                // Each page goes to the handler together with the token and hasNext as they stand
                // after that page was read.
                handler.onNext(
                    ChannelSyncResult(
                        query.token,
                        channels,
                        query.hasNext
                    )
                )
            }
        } finally {
            // Runs on both normal exit and exceptions. DONE means the last page was reached.
            // DISPOSED means the loop stopped with pages left, for example because useLocalCache
            // was off or the base check failed.
            if (!query.hasNext) {
                changeLifecycle(SyncLifeCycle.DONE)
            } else {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            }
        }

        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    @Throws(SendbirdException::class)
    override fun shouldContinueLoading(): Boolean {
        Logger.devt(
            PredefinedTag.CHANNEL_SYNC,
            "lifeCycle: ${lifeCycle}, useCache: ${context.useLocalCache}, hasNext: ${query.hasNext}",
        )
        // All three must hold: the base class check passes, local caching is on, and the server
        // reported more pages.
        return super.shouldContinueLoading()
                && context.useLocalCache
                && query.hasNext
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }
}

/**
 * Reads [key] as [T]; returns null if the key is missing, the value is JSON null
 * or it cannot be read as [T].
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    if (!has(key)) return null
    return try {
        // Primitives go through the element converter, so a string or number is read as T. Objects
        // and arrays are cast to T, and a mismatch ends in null through the catch. JsonNull falls
        // to else and also gives null.
        when (get(key)) {
            is JsonPrimitive -> get(key).getAsOrNull<T>()
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

/**
 * Converts this element to [T]; returns null if the conversion fails.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> JsonElement.getAsOrNull(): T? {
    return try {
        // Branches on T's class, so each call site picks its own conversion. For example, T = Long
        // on the primitive "5" yields 5L, while a type not listed here gives null.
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
        // Failures on a JsonNull return null without writing a log line. Other mismatches log the
        // expected type next to the actual element.
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
        }
        null
    }
}
