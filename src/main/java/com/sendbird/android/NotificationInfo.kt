/*
 * Builds a snapshot of notification settings, either from two values or from a JsonObject, and
 * writes it back out under the same four keys. The JSON constructor hands each key to its own
 * private parser. Each parser returns null for a missing or unusable value and logs type
 * mismatches. The constructor then turns null into false, an empty map or 0. When the parsed
 * enabled flag is true, construction also writes a true flag into shared preferences.
 */
package com.sendbird.android

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import rx.plugins.`RxJavaHooks$4`
import java.io.Serializable
import kotlin.text.addIfNonNull
import kotlin.text.addIfNotEmpty

internal class NotificationInfo private constructor(
    val isEnabled: Boolean,
    val templateListToken: String?,
    feedChannels: Serializable?,
    settingsUpdatedAt: Long
) {
    /**
     * Leaves feedChannels null and settingsUpdatedAt at 0, so toJson writes 0 for the timestamp.
     */
    constructor(enabled: Boolean, templateListToken: String?) : this(enabled, templateListToken, null, 0)

    var feedChannels: Serializable? = feedChannels
        private set

    var settingsUpdatedAt: Long = settingsUpdatedAt
        private set

    /**
     * Falls back to isEnabled unless feedChannels holds a Boolean. The JSON constructor stores a
     * String map there and the two-value constructor stores null, so both yield isEnabled.
     */
    val value: Boolean
        get() = feedChannels as? Boolean ?: isEnabled

    constructor(jo: JsonObject) : this(
        isEnabled = jo.parseEnabled() ?: false,
        feedChannels = jo.parseFeedChannels(),
        templateListToken = jo.parseTemplateListToken(),
        settingsUpdatedAt = jo.parseSettingsUpdatedAt() ?: 0
    ) {
        // Only written when the preferences have been set up.
        if (isEnabled) {
            // Only true is ever written here, so a false enabled flag leaves any earlier stored
            // value in place.
            `RxJavaHooks$4`.preferences?.edit()?.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true)?.apply()
        }
    }

    fun toJson(): JsonObject =
        JsonObject().apply {
            addProperty("enabled", isEnabled)
            // The cast holds for both stored forms: null from the two-value constructor and the
            // LinkedHashMap built by parseFeedChannels.
            addIfNotEmpty("feed_channels", feedChannels as MutableMap<String, *>?)
            addIfNonNull("template_list_token", templateListToken)
            addProperty("settings_updated_at", settingsUpdatedAt)
        }

    override fun toString(): String {
        return "NotificationInfo(isEnabled=$isEnabled, feedChannels=$feedChannels, templateListToken=$templateListToken, settingsUpdatedAt=$settingsUpdatedAt)"
    }
}

/**
 * Returns
 *   - [Boolean] if you successfully parse to Boolean
 *   - otherwise `null`
 */
private fun JsonObject.parseEnabled(): Boolean? {
    if (!has("enabled")) return null
    return runCatching {
        // asBoolean on a non-boolean primitive parses its text instead of failing, so "TRUE" gives
        // true while 1 or "yes" gives false.
        when (get("enabled")) {
            is JsonPrimitive -> get("enabled").let { element ->
                element.runCatching { asBoolean }
                    .onFailure {
                        if (element !is JsonNull) Logger.dev("Json parse expected : Boolean, actual: $element")
                    }
                    .getOrNull()
            }
            is JsonObject, is JsonArray -> get("enabled") as Boolean
            else -> null
        }
    }
        .onFailure { Logger.d(it) }
        .getOrNull()
}

/**
 * Reads `feed_channels` as a map of its string values; entries that are not strings are skipped.
 */
private fun JsonObject.parseFeedChannels(): Serializable? =
    (runCatching {
        // A missing key, like any failure below, falls back to an empty JsonObject, so the JSON
        // constructor always stores a map, possibly empty.
        if (!has("feed_channels")) {
            return@runCatching null
        }
        when (get("feed_channels")) {
            is JsonPrimitive -> get("feed_channels").let { element ->
                element.runCatching { asJsonObject }
                    .onFailure {
                        if (element !is JsonNull) Logger.dev("Json parse expected : JsonObject, actual: $element")
                    }
                    .getOrNull()
            }
            is JsonObject, is JsonArray -> get("feed_channels") as JsonObject
            else -> null
        }
    }
        .onFailure { Logger.d(it) }
        .getOrNull() ?: JsonObject())
        .entrySet()
        .mapNotNull { (key, elem) ->
            val string = elem.runCatching { asString }
                .onFailure {
                    if (elem !is JsonNull) Logger.dev("Json parse expected : String, actual: $elem")
                }
                .getOrNull()
            string?.let { key to it }
        }
        .toMap(LinkedHashMap<String, String>())

/**
 * Returns
 *   - [String] if you successfully parse to String
 *   - otherwise `null`
 */
private fun JsonObject.parseTemplateListToken(): String? {
    if (!has("template_list_token")) return null
    return runCatching {
        // A numeric token such as 5 is read as the string "5".
        when (get("template_list_token")) {
            is JsonPrimitive -> get("template_list_token").let { element ->
                element.runCatching { asString }
                    .onFailure {
                        if (element !is JsonNull) Logger.dev("Json parse expected : String, actual: $element")
                    }
                    .getOrNull()
            }
            is JsonObject, is JsonArray -> get("template_list_token") as String?
            else -> null
        }
    }
        .onFailure { Logger.d(it) }
        .getOrNull()
}

/**
 * Returns
 *   - [Long] if you successfully parse to Long
 *   - otherwise `null`
 */
private fun JsonObject.parseSettingsUpdatedAt(): Long? {
    if (!has("settings_updated_at")) return null
    return runCatching {
        // asLong also parses string primitives, so "123" gives 123. "abc" or true fails, is logged
        // and yields null, which the constructor turns into 0.
        when (get("settings_updated_at")) {
            is JsonPrimitive -> get("settings_updated_at").let { element ->
                element.runCatching { asLong }
                    .onFailure {
                        if (element !is JsonNull) Logger.dev("Json parse expected : Long, actual: $element")
                    }
                    .getOrNull()
            }
            is JsonObject, is JsonArray -> get("settings_updated_at") as Long
            else -> null
        }
    }
        .onFailure { Logger.d(it) }
        .getOrNull()
}
