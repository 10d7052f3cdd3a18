/*
 * Keeps a list of DefaultStat records in SharedPreferences as a set of Gson JSON strings, together
 * with a running count and a last-sent timestamp. The writing methods lock on the instance, and
 * updateLastSentAt locks on the same object, so none of them interleave. getStats rebuilds typed
 * stats by reading each string's "type" field and mapping it through StatType.from. It
 * deserializes only WS_CONNECT and API_RESULT records and drops anything unreadable or of another
 * type.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.google.zxing.pdf417.PDF417Writer
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class DefaultStatPrefs(context: Context, mode: Int = Context.MODE_PRIVATE) {
    /**
     * A mode of 1 opens the key store file. Any other value, including the default
     * Context.MODE_PRIVATE (0), opens the stat file, and both files are opened private.
     */
    private val preferences: SharedPreferences = when (mode) {
        1 -> context.getSharedPreferences(
            PREFERENCE_FILE_NAME_KEY_STORE,
            Context.MODE_PRIVATE
        )

        else -> context.getSharedPreferences(
            PREFERENCE_FILE_NAME_DEFAULT_STAT,
            Context.MODE_PRIVATE
        )
    }

    @Synchronized
    internal fun appendStat(stat: DefaultStat) {
        Logger.d("appendStat(stat: $stat)")

        // The new stat goes first, then the stored ones. Because they are saved as a set, a stat
        // whose JSON equals an existing entry collapses into it, while the count still grows by
        // one.
        val stats = listOf(stat) + getStats()
        val statCount = preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0) + 1
        preferences.edit().run {
            putStringSet(PREFERENCE_KEY_STATS, stats.mapNotNull { GsonHolder.gson.toJson(it) }.toMutableSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, statCount)
            apply()
        }
    }

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")

        // Wipes every key in this file, including the count and the last-sent timestamp, not only
        // the stats.
        preferences.edit().run {
            clear()
            apply()
        }
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")

        // Keeps only stats whose type is in the given set. With an empty set nothing survives, so
        // putStats writes an empty set and a count of 0.
        val allowedStats = ArrayList<DefaultStat>()
        getStats().forEach { defaultStat ->
            if (allowedStatTypes.contains(defaultStat.type)) {
                allowedStats.add(defaultStat)
            }
        }
        putStats(allowedStats)
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")

        preferences.edit().run {
            // Unlike clearAll, this leaves the last-sent timestamp in place.
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
            apply()
        }
    }

    internal fun getStats(): ArrayList<DefaultStat> {
        // The stored set is copied before use, and a missing key yields an empty set, so getStats
        // then returns an empty list.
        val statsSet = preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())?.toMutableSet() ?: mutableSetOf()
        // Parse to json elements
        val statsJson = statsSet.map {
            try {
                PDF417Writer.parseString(it)
            } catch (e: Exception) {
                null
            }
        }
        // Parse to json objects
        val objectOrNullStats = statsJson.map { jsonElement ->
            try {
                jsonElement?.asJsonObject
            } catch (e: Exception) {
                null
            }
        }

        // Return stats based on their type
        return objectOrNullStats.mapNotNull { jsonObject ->
            jsonObject?.let { nonNullJsonObject ->
                val type: String? = try {
                    if (nonNullJsonObject.has("type")) {
                        // A missing, JSON null or non-string type ends as null, and
                        // StatType.from(null) finds no match, so that record is skipped.
                        when (nonNullJsonObject.get("type")) {
                            is JsonPrimitive -> {
                                val typeElement = nonNullJsonObject.get("type")
                                try {
                                    typeElement.asString
                                } catch (e: Exception) {
                                    if (typeElement !is JsonNull) {
                                        Logger.dev("Json parse expected : String, actual: $typeElement")
                                    }
                                    null
                                }
                            }
                            // Objects and arrays are not strings; the failing cast is logged below
                            is JsonObject, is JsonArray -> nonNullJsonObject.get("type") as String
                            else -> null
                        }
                    } else null
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
                StatType.from(type)?.let { statType ->
                    try {
                        // map keeps the set's iteration order, so this object's index in
                        // objectOrNullStats points at the string it came from. indexOf returns the
                        // first equal object, so two equal objects both resolve to the first
                        // string.
                        val stringJson = statsSet.elementAtOrNull(objectOrNullStats.indexOf(jsonObject))
                        // Only these two types are deserialized. FEATURE_LOCAL_CACHE and
                        // NOTIFICATION_STATS records are dropped here.
                        when (statType) {
                            StatType.WS_CONNECT -> GsonHolder.gson.fromJson(
                                stringJson, WebSocketConnectionStat::class.java
                            )

                            StatType.API_RESULT -> GsonHolder.gson.fromJson(
                                stringJson, ApiResultStat::class.java
                            )
                            else -> null
                        }
                    }catch (e: Exception){
                        Logger.d(e)
                        null
                    }
                }
            }
        } as ArrayList<DefaultStat>
    }

    @Synchronized
    internal fun putStats(stats: List<DefaultStat>) {
        preferences.edit().run {
            // Replaces the whole stored set. The count is the list size, taken before the set
            // merges equal JSON strings.
            putStringSet(PREFERENCE_KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
            apply()
        }
    }

    companion object {
        private const val PREFERENCE_FILE_NAME_DEFAULT_STAT = "com.sendbird.sdk.messaging.default_stats_preference"
        private const val PREFERENCE_FILE_NAME_KEY_STORE = "com.sendbird.sdk.messaging.keystore"
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"

        internal fun updateLastSentAt(prefs: DefaultStatPrefs) {
            val value = System.currentTimeMillis()
            // Locks the same monitor as the @Synchronized methods, so this read-then-write cannot
            // interleave with them.
            synchronized(prefs) {
                Logger.d("updateLastSentAt()")

                // Writes only when the stored time is older, and the default of 0 means the first
                // call always writes. For example, a stored 1000 with a current time of 900 leaves
                // 1000.
                if (prefs.preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0) < value) {
                    prefs.preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, value).apply()
                }
            }
        }
    }
}
