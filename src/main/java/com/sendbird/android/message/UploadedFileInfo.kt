/*
 * Builds a read-only description of an uploaded file from a server JSON object, reading each field
 * through two private helpers that return null instead of throwing. getAs looks up a key and hands
 * primitive values to convertTo, so each property can fall back to an alternate key and then a
 * default. Thumbnails are built only from the array's object entries, and each one receives the
 * file's require_auth flag. Equality and hashing use the six parsed fields and ignore the context.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Objects

/**
 * This class contains the information about a file uploaded to the server.
 *
 * @param context A context for Sendbird is. This is commons object in Sendbird.
 */
public class UploadedFileInfo internal constructor(private val context: SendbirdContext, obj: JsonObject) {

    internal val requireAuth: Boolean = obj.getAs("require_auth") ?: false

    /**
     * Returns the uploaded file's url after upload.
     */
    internal val plainUrl: String = obj.getAs("url") ?: ""

    /**
     * Thumbnails of the uploaded file.
     */
    internal val thumbnails: List<Thumbnail> =
        (obj.getAs<JsonArray>("thumbnails")?.mapNotNull { it.convertTo<JsonObject>() }
            ?: emptyList()).map { Thumbnail(context, it, requireAuth) }

    /**
     * Returns the file name of the upload file.
     */
    public val fileName: String = obj.getAs("file_name") ?: obj.getAs("name") ?: "File"

    /**
     * Returns the file type of the upload file.
     */
    public val fileType: String = obj.getAs("file_type") ?: obj.getAs("type") ?: ""

    /**
     * Returns the file size of the upload file.
     */
    public val fileSize: Int = obj.getAs("file_size") ?: obj.getAs("size") ?: 0

    /**
     * Two infos parsed from identical JSON are equal even when their contexts differ, because the
     * context is never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadedFileInfo

        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, which keeps the two consistent for use in
        // sets and maps.
        return Objects.hash(requireAuth, plainUrl, thumbnails, fileName, fileType, fileSize)
    }
}

/**
 * Because T is reified, the cast to T is checked at runtime. A mismatch, such as asInt on the
 * string "abc", throws, is caught below and gives null. A T missing from this list also gives
 * null.
 */
private inline fun <reified T> JsonElement.convertTo(): T? {
    return try {
        when (T::class) {
            Byte::class -> asByte
            Short::class -> asShort
            Int::class -> asInt
            Long::class -> asLong
            Float::class -> asFloat
            Double::class -> asDouble
            BigDecimal::class -> asBigDecimal
            BigInteger::class -> asBigInteger
            Char::class -> asCharacter
            String::class -> asString
            Boolean::class -> asBoolean
            JsonObject::class -> asJsonObject
            JsonPrimitive::class -> asJsonPrimitive
            JsonArray::class -> asJsonArray
            JsonNull::class -> asJsonNull
            JsonElement::class -> this
            else -> null
        } as T
    } catch (e: Exception) {
        // A JSON null is treated as an expected absence, so only other mismatches are logged.
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
        }
        null
    }
}

/**
 * Only primitives go through convertTo. Objects and arrays are cast straight to T, and JSON null
 * gives null, so the caller's elvis chain moves on to the next key.
 */
private inline fun <reified T> JsonObject.getAs(key: String): T? {
    if (!has(key)) return null
    return try {
        when (val it = this[key]) {
            is JsonPrimitive -> it.convertTo()
            is JsonObject, is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        // A failed direct cast ends up here, for example asking for a String when the key holds an
        // array.
        Logger.d(e)
        null
    }
}
