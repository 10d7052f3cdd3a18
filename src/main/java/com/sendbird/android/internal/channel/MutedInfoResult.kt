/*
 * Reads a mute-status JSON object into read-only typed properties when the object is built. Each
 * property goes through one shared lookup, which turns a missing, JSON-null or unconvertible value
 * into null so that the property falls back to its default.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class MutedInfoResult(obj: JsonObject) {

    val isMuted: Boolean = parseValue<Boolean>(obj, "is_muted", "Boolean") { it.asBoolean } ?: false
    val description: String? = parseValue<String>(obj, "description", "String") { it.asString }
    /**
     * Time fields default to -1 when a value is absent or unreadable. For example,
     * "start_at":"abc" makes asLong throw, the error is logged and startAt becomes -1.
     */
    val startAt: Long = parseValue<Long>(obj, "start_at", "Long") { it.asLong } ?: -1L
    val endAt: Long = parseValue<Long>(obj, "end_at", "Long") { it.asLong } ?: -1L
    val remainingDuration: Long = parseValue<Long>(obj, "remaining_duration", "Long") { it.asLong } ?: -1L

    // Primitives are converted; objects and arrays are cast directly, which fails and is logged.
    private inline fun <reified T> parseValue(
        obj: JsonObject,
        key: String,
        type: String,
        convert: (JsonElement) -> T
    ): T? {
        // An absent key returns null without writing any log line.
        if (!obj.has(key)) return null
        return try {
            // JsonNull is not a JsonPrimitive, so an explicit null falls to the last branch and
            // yields null without logging.
            when (val element = obj[key]) {
                is JsonPrimitive -> {
                    val value: JsonElement = obj[key]
                    try {
                        convert(value)
                    } catch (e: Exception) {
                        if (value !is JsonNull) {
                            Logger.dev("Json parse expected : $type, actual: $value")
                        }
                        null
                    }
                }
                is JsonObject, is JsonArray -> element as T
                else -> null
            }
        } catch (e: Exception) {
            // Catches failures outside convert, such as the direct cast, and logs the exception
            // itself rather than the expected type.
            Logger.d(e)
            null
        }
    }

    override fun toString(): String =
        "MutedInfoResult(isMuted=$isMuted, description=$description, startAt=$startAt, endAt=$endAt, remainingDuration=$remainingDuration)"
}
