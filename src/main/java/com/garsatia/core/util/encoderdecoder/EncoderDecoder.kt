/*
 * Converts Parcelable models to and from JSON with kotlinx.serialization. Decoding tolerates
 * unknown keys, but encoding does not.
 */
package com.garsatia.core.util.encoderdecoder

import android.os.Parcelable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal object EncoderDecoder {

    /**
     * The getter builds a new Json on every access. It is lenient, skips unknown keys and coerces
     * invalid values to their defaults.
     */
    val decoderFormatter: Json
        get() = Json {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
            coerceInputValues = true
            allowSpecialFloatingPointValues = true
            explicitNulls = false
        }
    /**
     * Uses the same settings, except that unknown keys are rejected.
     */
    val encoderFormatter: Json
        get() = Json {
            isLenient = true
            ignoreUnknownKeys = false
            encodeDefaults = true
            coerceInputValues = true
            allowSpecialFloatingPointValues = true
            explicitNulls = false
        }

    @JvmStatic
    inline fun <reified M: Parcelable> decode(json: String?): M? =
        json?.let { data ->
            decoderFormatter.decodeFromString<M>(data)
        }

    @JvmStatic
    inline fun <reified M: Parcelable> encode(data: M): String =
        encoderFormatter.encodeToString(data)

}
