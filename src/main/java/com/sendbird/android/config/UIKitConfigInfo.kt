/*
 * Reads the "last_updated_at" field of an optional JSON object into lastUpdatedAt, which defaults
 * to 0. A null object, a missing key, a JSON null, a value that cannot convert to a long, or any
 * exception while reading all leave the default in place. Failures are logged. An exception from
 * the outer block goes to Logger.d, and a failed primitive conversion goes to Logger.dev.
 */
package com.sendbird.android.config

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass

class UIKitConfigInfo(json: JsonObject?) {
    val lastUpdatedAt: Long

    init {
        // Starts at 0L so that every failed or missing case below still yields 0 from toLong.
        var number: Number = 0L
        if (json != null) {
            val parsed: Long? = if (json.has("last_updated_at")) {
                try {
                    val element = json.get("last_updated_at")
                    if (element is JsonPrimitive) {
                        val value = json.get("last_updated_at")
                        try {
                            // picks the JSON accessor matching the requested type
                            val kClass: KClass<*> = Long::class
                            // Because kClass is always Long::class, only the Long branch runs. For
                            // example, a value of 42 becomes 42L through asLong, while the string
                            // "abc" makes asLong throw NumberFormatException, which the catch
                            // turns into null and so 0.
                            when (kClass) {
                                Byte::class -> value.asByte as Long
                                Short::class -> value.asShort as Long
                                Int::class -> value.asInt as Long
                                Long::class -> value.asLong
                                Float::class -> value.asFloat as Long
                                Double::class -> value.asDouble as Long
                                BigDecimal::class -> value.asBigDecimal as Long
                                BigInteger::class -> value.asBigInteger as Long
                                Char::class -> value.asCharacter as Long
                                String::class -> value.asString as Long
                                Boolean::class -> value.asBoolean as Long
                                JsonObject::class -> value.asJsonObject as Long
                                JsonPrimitive::class -> value.asJsonPrimitive as Long
                                JsonArray::class -> value.asJsonArray as Long
                                JsonNull::class -> value.asJsonNull as Long
                                JsonElement::class -> value as Long
                                else -> null
                            }
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.dev("Json parse expected : Long, actual: $value")
                            }
                            null
                        }
                    } else if (element is JsonObject) {
                        // Casting the JsonObject element to Long throws ClassCastException, which
                        // the outer catch logs before returning null, so lastUpdatedAt stays 0.
                        // The JsonArray branch below behaves the same way.
                        json.get("last_updated_at") as Long
                    } else if (element is JsonArray) {
                        json.get("last_updated_at") as Long
                    } else {
                        // A JsonNull value reaches this branch and is treated as absent without
                        // any logging.
                        null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }
            if (parsed != null) {
                number = parsed
            }
        }
        // The value is copied from number only once, so lastUpdatedAt is either the parsed long or
        // 0.
        lastUpdatedAt = number.toLong()
    }
}
