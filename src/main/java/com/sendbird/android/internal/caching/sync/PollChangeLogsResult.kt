/*
 * Turns a poll change-log response into an immutable result. The secondary constructor runs four
 * top-level parsers over the JSON object, and each parser reads one key and logs, rather than
 * throws, on a malformed value. Missing or unusable "updated" and "deleted" become empty lists. A
 * missing "next" string or "has_more" boolean raises a network exception with code 6.
 * latestUpdatedTs is derived once from the parsed polls, so callers can read it without rescanning
 * the list.
 */
package com.sendbird.android.internal.caching.sync

import coil.network.EmptyNetworkObserver
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.poll.Poll
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import kotlin.text.messageBuilder

internal class PollChangeLogsResult(
    val token: String,
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val hasMore: Boolean
) {
    /**
     * Highest updatedAt among the updated polls, or 0 when there are none; polls updated at 100
     * and 250 give 250.
     */
    val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    /**
     * Named arguments are evaluated in the order written, so "updated" and "deleted" are parsed,
     * and may log, before a missing "next" throws; parseHasMore runs last and can throw too.
     */
    @Throws(SendbirdNetworkException::class)
    constructor(context: SendbirdContext, response: JsonObject) : this(
        updatedPolls = parseUpdated(context, response),
        deletedPollIds = parseDeleted(response),
        token = parseNext(response) ?: throw SendbirdNetworkException(
            6,
            messageBuilder(response, "String", "next")
        ),
        hasMore = parseHasMore(response)
    )

    override fun toString(): String {
        return "PollChangeLogsResult{" +
            "updatedPolls=" + updatedPolls +
            ", deletedPollIds=" + deletedPollIds +
            ", token='" + token + '\'' +
            ", hasMore=" + hasMore +
            ", latestUpdatedTs=" + latestUpdatedTs +
            '}'
    }
}

/**
 * Returns null without throwing when the key is absent, holds JSON null, or holds an object or
 * array; the constructor turns that null into an exception.
 */
private fun parseNext(response: JsonObject): String? {
    if (!response.has("next")) return null
    return try {
        val rc = response["next"]
        when {
            rc.isJsonPrimitive -> try {
                // A number primitive yields its text, so 123 becomes "123".
                rc.asString
            } catch (e: Exception) {
                val jsonElement = rc as? JsonNull
                // JSON null is expected and returns null silently; only other failures are logged.
                if (jsonElement == null) {
                    Logger.dev("Json parse expected : String, actual: $rc")
                }
                null
            }

            // Objects and arrays fail this cast; the failure is logged below.
            rc.isJsonObject || rc.isJsonArray -> {
                rc as String
            }

            else -> {
                null
            }
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}


/**
 * Elements that are not objects are dropped, and each is logged unless it is JSON null. Every
 * remaining object is built into a Poll through newInstance with the given context.
 */
private fun parseUpdated(context: SendbirdContext, response: JsonObject): List<Poll> {
    val updatedList = if (response.has("updated")) {
        try {
            val rc = response["updated"]
            when {
                rc.isJsonPrimitive -> try {
                    rc.asJsonArray
                } catch (e: Exception) {
                    rc as? JsonNull ?: Logger.dev("Json parse expected : JsonArray, actual: $rc")
                    null
                }

                // An object fails this cast; the failure is logged below.
                rc.isJsonObject || rc.isJsonArray -> {
                    rc as JsonArray
                }

                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else {
        null
    }

    // An absent or unreadable "updated" field yields an empty list rather than an error.
    val pollJsonList = updatedList?.mapNotNull {
        try {
            it.asJsonObject
        } catch (e: Exception) {
            it as? JsonNull ?: Logger.dev("Json parse expected : JsonObject, actual: $it")
            null
        }
    } ?: listOf()

    return pollJsonList.map {
        EmptyNetworkObserver.newInstance(context, it)
    }
}

/**
 * Gson also converts numeric strings, so [5, null, "7"] gives [5, 7]. The null is dropped
 * silently, and anything that cannot be parsed is logged and skipped.
 */
private fun parseDeleted(response: JsonObject): List<Long> {
    val deletedJsonArray = if (response.has("deleted")) {
        try {
            val rc = response["deleted"]
            when {
                rc.isJsonPrimitive -> try {
                    rc.asJsonArray
                } catch (e: Exception) {
                    rc as? JsonNull ?: Logger.dev("Json parse expected : JsonArray, actual: $rc")
                    null
                }

                // An object fails this cast; the failure is logged below.
                rc.isJsonObject || rc.isJsonArray -> {
                    rc as JsonArray
                }

                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else {
        null
    }
    return deletedJsonArray?.mapNotNull {
        try {
            it.asLong
        } catch (e: Exception) {
            it as? JsonNull ?: Logger.dev("Json parse expected : Long, actual: $it")
            null
        }
    }.orEmpty()
}

/**
 * Unlike the list parsers, this one has no default: an absent, null or unreadable "has_more" ends
 * in an exception.
 */
private fun parseHasMore(response: JsonObject): Boolean {
    val hasMore = if (response.has("has_more")) {
        try {
            val rc = response["has_more"]
            when {
                rc.isJsonPrimitive -> try {
                    // Gson parses the primitive's text, so "true" gives true, and other strings or
                    // numbers give false rather than failing.
                    rc.asBoolean
                } catch (e: Exception) {
                    rc as? JsonNull ?: Logger.dev("Json parse expected : Boolean, actual: $rc")
                    null
                }

                // Objects and arrays fail this cast; the failure is logged below.
                rc.isJsonObject || rc.isJsonArray -> {
                    rc as Boolean
                }

                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else {
        null
    }
    return hasMore ?: throw SendbirdNetworkException(
        6,
        messageBuilder(response, "Boolean", "has_more")
    )
}
