/*
 * Holds the client-side state of one poll and its options, and changes that state in place from
 * server JSON. applyJson merges a JSON object field by field: a key that is missing, JSON null or
 * of the wrong type leaves the current value as it is. The two event methods first check the poll
 * id, then either compare timestamps or update per-option vote counts, and both end by passing the
 * event's raw JSON to applyJson. Equality and hashing use only id and messageId, so instances with
 * different titles or counts still compare equal.
 */
package com.sendbird.android.poll

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.poll.UpdatedVoteCount
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import kotlin.math.max

/**
 * A class indicates Poll returns from poll related API.
 *
 * [Poll] is Composite class that contains multiple [PollOption] information.
 *
 */
public class Poll internal constructor(
    private val context: SendbirdContext,
    public val id: Long,
    public val messageId: Long,
    @set:JvmSynthetic
    internal var title: String,
    @set:JvmSynthetic
    internal var data: PollData?,
    @set:JvmSynthetic
    internal var voterCount: Long,
    @set:JvmSynthetic
    internal var options: List<PollOption>,
    @set:JvmSynthetic
    internal var createdBy: String,
    @set:JvmSynthetic
    internal var allowUserSuggestion: Boolean,
    @set:JvmSynthetic
    internal var allowMultipleVotes: Boolean,
    @set:JvmSynthetic
    internal var createdAt: Long,
    @set:JvmSynthetic
    internal var updatedAt: Long,
    @set:JvmSynthetic
    internal var closeAt: Long,
    _status: PollStatus,
    @set:JvmSynthetic
    internal var votedPollOptionIds: List<Long>,
) {
    @set:JvmSynthetic
    internal var status: PollStatus = _status

    /**
     * The unchecked casts to T in the local helpers are sound only while each when-branch returns
     * the type its clazz names.
     */
    @Suppress("UNCHECKED_CAST")
    public fun applyJson(obj: JsonObject) {
        // Reads a single element as [clazz]; logs and returns null when it can't be converted.
        fun <T> JsonElement.convertOrNull(clazz: Class<T>): T? {
            // Gson's accessors throw when the element doesn't fit. For example, asLong on the
            // string "abc" throws NumberFormatException, and asJsonObject on a primitive throws
            // IllegalStateException. The catch below turns each of these into null.
            return try {
                when (clazz) {
                    java.lang.String::class.java -> this.asString as T
                    java.lang.Long::class.java -> this.asLong as T
                    java.lang.Boolean::class.java -> this.asBoolean as T
                    java.lang.Double::class.java -> this.asDouble as T
                    JsonObject::class.java -> this.asJsonObject as T
                    JsonArray::class.java -> this.asJsonArray as T
                    else -> {
                        null
                    }
                }
            } catch (e: Exception) {
                // A JsonNull element passed in directly, as happens for array items in
                // voted_option_ids, returns null without a log line.
                if (isJsonNull) {
                    return null
                }
                Logger.dev("Json parse expected : ${clazz.simpleName}, actual: $this")
                null
            }
        }
        // Primitives are converted; objects and arrays are cast to [clazz] as they are; JSON null gives null.
        fun <T> JsonElement?.getAsOrNull(clazz: Class<T>): T? {
            // Mismatches on primitives give null quietly. Asking for a class that doesn't match an
            // object or array makes clazz.cast throw ClassCastException, which the caller's
            // try/catch logs.
            return when (this) {
                is JsonPrimitive -> this.convertOrNull(clazz)
                is JsonObject, is JsonArray -> clazz.cast(this)
                else -> null
            }
        }

        // Every key below follows the same merge rule: it is assigned only when present and
        // convertible. A JSON payload without "title" keeps the old title. Because Gson's asString
        // also accepts numbers, a numeric title of 5 becomes "5".
        if (obj.has("title")) {
            try {
                obj.get("title").getAsOrNull(String::class.java)?.let { title = it }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // Primitives, objects and arrays are all accepted for data; JsonNull falls through the
        // safe casts to null.
        val dataJson = if (obj.has("data")) {
            try {
                obj.get("data")
                    ?.let { it as? JsonPrimitive ?: it as? JsonObject ?: it as? JsonArray }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }
        // Data is replaced only when PollData.create returns non-null, so a null "data" value
        // never clears it.
        dataJson?.let { PollData.create(it) }?.let { data = it }
        if (obj.has("voter_count")) {
            try {
                // Gson's asLong parses numeric strings, so "42" becomes 42, and it truncates
                // decimals, so 3.7 becomes 3.
                obj.get("voter_count").getAsOrNull(java.lang.Long::class.java)
                    ?.toLong()?.let { voterCount = it }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // A non-array "options" value makes optionsJson null, and the current options are kept.
        val optionsJson = if (obj.has("options")) {
            try {
                obj.get("options").getAsOrNull(JsonArray::class.java)
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }
        // The options list is replaced as a whole. Non-object elements are dropped, and an empty
        // array leaves the poll with no options.
        optionsJson
            ?.filter { it.isJsonObject }
            ?.map { PollOption.newInstance(context, it.asJsonObject) }
            ?.let { options = it }
        // Same merge rule as title: a missing, null or non-string value keeps the current creator.
        if (obj.has("created_by")) {
            try {
                obj.get("created_by").getAsOrNull(String::class.java)?.let { createdBy = it }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // A non-boolean primitive still converts here, because Gson's asBoolean parses the string
        // form; anything other than "true" gives false.
        if (obj.has("allow_user_suggestion")) {
            try {
                obj.get("allow_user_suggestion").getAsOrNull(java.lang.Boolean::class.java)
                    ?.booleanValue()?.let { allowUserSuggestion = it }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        if (obj.has("allow_multiple_votes")) {
            try {
                obj.get("allow_multiple_votes").getAsOrNull(java.lang.Boolean::class.java)
                    ?.booleanValue()?.let { allowMultipleVotes = it }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // The timestamps keep whatever units the server sends; nothing here converts them.
        if (obj.has("created_at")) {
            try {
                obj.get("created_at").getAsOrNull(java.lang.Long::class.java)
                    ?.toLong()?.let { createdAt = it }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        if (obj.has("updated_at")) {
            try {
                obj.get("updated_at").getAsOrNull(java.lang.Long::class.java)
                    ?.toLong()?.let { updatedAt = it }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        if (obj.has("close_at")) {
            try {
                obj.get("close_at").getAsOrNull(java.lang.Long::class.java)
                    ?.toLong()?.let { closeAt = it }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // The status is changed only when the string is present and PollStatus.from maps it to a
        // non-null value.
        val statusValue = if (obj.has("status")) {
            try {
                obj.get("status").getAsOrNull(String::class.java)
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }
        statusValue?.let { PollStatus.from(it) }?.let { status = it }
        val votedOptionIdsJson = if (obj.has("voted_option_ids")) {
            try {
                obj.get("voted_option_ids").getAsOrNull(JsonArray::class.java)
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }
        // Unconvertible entries are skipped, not fatal. [3, "x", null, 5] gives [3, 5], because
        // "x" fails asLong and is logged, and null returns quietly. An empty array clears the
        // votes.
        votedOptionIdsJson
            ?.mapNotNull { it.convertOrNull(java.lang.Long::class.java)?.toLong() }
            ?.let { votedPollOptionIds = it }
    }

    /**
     * return true if current state is changed after applying [event] otherwise false
     */
    public fun applyPollUpdateEvent(event: PollUpdateEvent): Boolean {
        // An event for another poll is rejected before any field is read or changed.
        if (id != event.pollId) {
            Logger.w("current poll id is $id but tried to apply PEDI with poll id ${event.pollId}")
            return false
        }
        // Reads a single element as [clazz]; logs and returns null when it can't be converted.
        fun <T> JsonElement.convertOrNull(clazz: Class<T>): T? {
            return try {
                when (clazz) {
                    java.lang.String::class.java -> this.asString as T
                    java.lang.Long::class.java -> this.asLong as T
                    java.lang.Boolean::class.java -> this.asBoolean as T
                    java.lang.Double::class.java -> this.asDouble as T
                    JsonObject::class.java -> this.asJsonObject as T
                    JsonArray::class.java -> this.asJsonArray as T
                    else -> {
                        null
                    }
                }
            } catch (e: Exception) {
                if (isJsonNull) {
                    return null
                }
                Logger.dev("Json parse expected : ${clazz.simpleName}, actual: $this")
                null
            }
        }
        // Primitives are converted; objects and arrays are cast to [clazz] as they are; JSON null gives null.
        fun <T> JsonElement?.getAsOrNull(clazz: Class<T>): T? {
            return when (this) {
                is JsonPrimitive -> this.convertOrNull(clazz)
                is JsonObject, is JsonArray -> clazz.cast(this)
                else -> null
            }
        }

        val pollUpdateEventRawJson = event.rawJson
        // A missing or unreadable updated_at becomes -1 so it can take part in the max()
        // comparison below.
        val pedeUpdatedAt = if (pollUpdateEventRawJson?.has("updated_at") == true) {
            try {
                pollUpdateEventRawJson?.get("updated_at").getAsOrNull(java.lang.Long::class.java)
                    ?.toLong()
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        } ?: -1L

        // These options are parsed only to find their newest _updatedAt; applyJson parses the same
        // array again when it stores them.
        val pedeOptions = if (pollUpdateEventRawJson?.has("options") == true) {
            try {
                pollUpdateEventRawJson?.get("options").getAsOrNull(JsonArray::class.java)
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }?.filter { it.isJsonObject }?.map { PollOption.newInstance(context, it.asJsonObject) } ?: emptyList()

        // The newest timestamp on each side counts, whether it is on the poll or on an option.
        // Example: poll 100 with options up to 150 gives 150; event 120 with options up to 140
        // gives 140; 150 > 140, so the event is dropped. Equal values pass, because the test is
        // strict.
        val currentUpdatedAt = max(updatedAt, options.maxByOrNull { it._updatedAt }?._updatedAt ?: -1L)
        val pedeUpdatedAt1 = max(pedeUpdatedAt, pedeOptions.maxByOrNull { it._updatedAt }?._updatedAt ?: -1L)
        if (currentUpdatedAt > pedeUpdatedAt1) {
            Logger.i("current poll's updated at(${updatedAt}) is bigger than event's updated at($pollUpdateEventRawJson).")
            return false
        }
        // Only events at least as new as the current state get here, and they are merged with the
        // same partial-update rule.
        applyJson(pollUpdateEventRawJson)
        // Votes for options that the new option list no longer contains are dropped. Voted [1, 2]
        // with option ids [2, 3] leaves [2].
        votedPollOptionIds = votedPollOptionIds.intersect(this.options.map { it.id }.toSet()).toList()
        return true
    }

    /**
     * return true if current state is changed after applying [event] otherwise false
     */
    public fun applyPollVoteEvent(event: PollVoteEvent): Boolean {
        if (id != event.pollId) {
            Logger.w("current poll id is $id but tried to apply VOTE with poll id ${event.pollId}")
            return false
        }

        // Reads a single element as [clazz]; logs and returns null when it can't be converted.
        fun <T> JsonElement.convertOrNull(clazz: Class<T>): T? {
            return try {
                when (clazz) {
                    java.lang.String::class.java -> this.asString as T
                    java.lang.Long::class.java -> this.asLong as T
                    java.lang.Boolean::class.java -> this.asBoolean as T
                    java.lang.Double::class.java -> this.asDouble as T
                    JsonObject::class.java -> this.asJsonObject as T
                    JsonArray::class.java -> this.asJsonArray as T
                    else -> {
                        null
                    }
                }
            } catch (e: Exception) {
                if (isJsonNull) {
                    return null
                }
                Logger.dev("Json parse expected : ${clazz.simpleName}, actual: $this")
                null
            }
        }
        // Primitives are converted; objects and arrays are cast to [clazz] as they are; JSON null gives null.
        fun <T> JsonElement?.getAsOrNull(clazz: Class<T>): T? {
            return when (this) {
                is JsonPrimitive -> this.convertOrNull(clazz)
                is JsonObject, is JsonArray -> clazz.cast(this)
                else -> null
            }
        }

        // Each option is handled on its own, so one stale or unmatched option doesn't block the
        // others.
        for (it in options) {
            // The event's "ts" is re-read on every pass and becomes -1 when absent or unreadable.
            val ts = if (event.rawJson?.has("ts") == true) {
                try {
                    event.rawJson?.get("ts")?.getAsOrNull(java.lang.Long::class.java)
                        ?.toLong()
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            } ?: -1L
            // A missing ts or a poll id of -1 skips the vote-count update. The method still goes
            // on to applyJson and returns true.
            if (event.pollId == -1L || ts == -1L) {
                Logger.w("malformed data from server:${event.rawJson}")
                continue
            }

            // Each option remembers the ts of the last vote event applied to it. An option at 500
            // ignores an event with ts 480; an equal ts is applied again.
            if (it.lastPollVoteEventAppliedAt > ts) {
                continue
            }

            val updatedVoteCounts = event.rawJson?.let { rawJson ->
                if (rawJson.has("updated_vote_counts")) {
                    try {
                        rawJson.get("updated_vote_counts").getAsOrNull(JsonArray::class.java)
                    } catch (e: Exception) {
                        Logger.d(e)
                        null
                    }
                } else {
                    null
                }
            } ?: JsonArray()
            // Entries that aren't objects, or that UpdatedVoteCount.create turns into null, are
            // dropped. If no entry carries this option's id, the option is left unchanged.
            val updatedVoteCount = updatedVoteCounts.mapNotNull { json ->
                UpdatedVoteCount.create(json as? JsonObject)
            }.firstOrNull { count -> count.optionId == it.id } ?: continue
            // The count is overwritten with the server's absolute value, not incremented, and the
            // ts is stored so that older events can't roll it back.
            it._voteCount = updatedVoteCount.voteCount
            it.lastPollVoteEventAppliedAt = ts
        }
        // The remaining event fields, such as voted_option_ids when present, are merged through
        // the usual rule. Every path past the id check returns true.
        applyJson(event.rawJson)
        return true
    }

    /**
     * Mutable fields are ignored, so a poll before and after an update is still equal to itself as
     * a map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Poll) return false
        if (id != other.id) return false
        if (messageId != other.messageId) return false
        return true
    }

    /**
     * Combines the same two fields as equals with the usual factor of 31, which keeps hashCode
     * consistent with equality.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    /**
     * Every field is included, and the options list prints through each option's own toString.
     */
    override fun toString(): String {
        return "Poll(" +
            "id=$id, " +
            "messageId=$messageId, " +
            "title='$title', " +
            "data=$data, " +
            "voterCount=$voterCount, " +
            "options=$options, " +
            "createdBy=$createdBy, " +
            "allowUserSuggestion=$allowUserSuggestion, " +
            "allowMultipleVotes=$allowMultipleVotes, " +
            "createdAt=$createdAt, " +
            "updatedAt=$updatedAt, " +
            "closeAt=$closeAt, " +
            "status=$status, " +
            "votedPollOptionIds=$votedPollOptionIds" +
            ")"
    }
}
