/*
 * Converts a string-keyed map of plain values to and from a JSON object by going through the
 * JsonObject serializer of kotlinx.serialization. Decoding reads a JsonObject and turns each
 * primitive, or array of primitives, into a Kotlin Int, String, Boolean, Long, Float or Double.
 * Encoding does the reverse and throws on any other value type. Both directions keep key order
 * through linked maps.
 */
package com.garsatia.core.util.serializaers

import java.util.LinkedHashMap

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

internal object PropertiesSerializer : KSerializer<LinkedHashMap<String, Any?>> {
    private val delegateSerializer = JsonObject.serializer()
    /**
     * Reusing the JsonObject descriptor makes the format treat this map as a JSON object.
     */
    override val descriptor = delegateSerializer.descriptor

    override fun deserialize(decoder: Decoder): LinkedHashMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        val json = decoder.decodeSerializableValue(delegateSerializer)
        // mapValues is used only for its side effect of filling map in the object's key order, and
        // its result is dropped. A nested object value is stored as null, while an array holding a
        // non-primitive element throws IllegalStateException.
        json.mapValues {
            // We do a mapping of each <key, value> of the object.
            val value = when (it.value) {
                is JsonPrimitive -> {
                    verifyType(it.value as JsonPrimitive)
                }
                is JsonArray -> {
                    (it.value as JsonArray).map { jsonElem ->
                        if (jsonElem is JsonPrimitive) {
                            verifyType(jsonElem)
                        } else {
                            error("Type unsupported for element $jsonElem")
                        }
                    }
                }
                else -> null
            }
            map[it.key] = value
        }
        return map
    }

    /**
     * Tries the types in a fixed order and returns the first that parses. For example, 42 gives an
     * Int, 3000000000 overflows Int and gives a Long, and 1.5 gives a Float. A quoted "true" is
     * caught by isString and gives a String, while a bare true gives a Boolean. A JSON null
     * matches no branch and yields null.
     */
    private fun verifyType(jsonElem: JsonPrimitive): Any? {
        return when {
            jsonElem.intOrNull != null -> {
                jsonElem.int
            }
            jsonElem.isString -> {
                jsonElem.content
            }
            jsonElem.content.toBooleanStrictOrNull() != null -> {
                return jsonElem.content.toBooleanStrictOrNull()
                    ?: error("$jsonElem does not represent a Boolean")
            }
            jsonElem.longOrNull != null -> {
                jsonElem.long
            }
            jsonElem.content.toFloatOrNull() != null -> {
                jsonElem.content.toFloat()
            }
            jsonElem.content.toDoubleOrNull() != null -> {
                jsonElem.content.toDouble()
            }
            else -> {
                null
            }
        }
    }

    /**
     * A null value and any Number share one branch; casting null to Number? makes JsonPrimitive
     * produce JSON null. Lists become arrays of primitives, while maps, nested lists or other
     * types throw IllegalStateException.
     */
    override fun serialize(encoder: Encoder, value: LinkedHashMap<String, Any?>) {
        val output = mutableMapOf<String, JsonElement>()

        value.map {
            val jsonElem = when (it.value) {
                null, is Number -> {
                    JsonPrimitive(it.value as Number?)
                }
                is String -> {
                    JsonPrimitive(it.value as String?)
                }
                is Boolean -> {
                    JsonPrimitive(it.value as Boolean?)
                }
                is List<*> -> {
                    val jsonArray = (it.value as List<*>).map { value ->
                        when (value) {
                            null, is Number -> JsonPrimitive(value)
                            is String -> JsonPrimitive(value as String?)
                            is Boolean -> JsonPrimitive(value as Boolean?)
                            else -> error("Unsupported type $value")
                        }
                    }
                    JsonArray(jsonArray)
                }
                else -> error("Unsupported type ${it.value}")
            }
            output[it.key] = jsonElem
        }
        encoder.encodeSerializableValue(delegateSerializer, JsonObject(content = output))
    }
}
