/*
 * Represents a message that carries several uploaded files, built from a server JSON object. The
 * constructor lets the parent read the common fields, then turns each object in the "files" array
 * into an UploadedFileInfo kept in `_files`. toJson adds these files back on top of the parent's
 * JSON, and copy passes that output straight back into the constructor. Messages of this type are
 * never resendable, and the create params they expose are always null.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

import kotlin.text.addIfNonNull
import kotlin.text.addIfNotEmpty
import kotlin.text.toJsonArray

/**
 * Represents a message delivered through a channel, which indicates that several files
 * have been uploaded to the server.
 */
public class MultipleFilesMessage : BaseFileMessage {
    /**
     * Filled once by the constructor, in the same order as the server's "files" array, and read
     * again by toJson.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val _files = mutableListOf<UploadedFileInfo>()

    /**
     * The super call runs first, so the parent's fields are set before the files are read.
     */
    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(context, channelManager, obj) {
        // Reads "files" as an array; values of another shape are logged and treated as absent.
        val filesArray: JsonArray? = if (obj.has("files")) {
            // Any exception while reading "files" is logged with Logger.d and gives null, so a bad
            // value leaves `_files` empty and construction still finishes.
            try {
                when (obj.get("files")) {
                    is JsonPrimitive -> {
                        val value = obj.get("files")
                        // Gson's asJsonArray throws on a primitive, so this branch always falls
                        // through to the catch and returns null.
                        try {
                            value.asJsonArray
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.dev("Json parse expected : JsonArray, actual: $value")
                            }
                            null
                        }
                    }
                    is JsonObject -> obj.get("files") as JsonArray
                    is JsonArray -> obj.get("files") as JsonArray
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            // A missing "files" key is handled the same way as an unreadable one.
            null
        }
        // Entries that are not objects are skipped.
        val fileObjects = filesArray?.mapNotNull {
            // mapNotNull drops entries that are not objects, so an array of two objects and the
            // number 5 gives two files; JsonNull entries are dropped without a log line.
            try {
                it.asJsonObject
            } catch (e: Exception) {
                if (it !is JsonNull) {
                    Logger.dev("Json parse expected : JsonObject, actual: $it")
                }
                null
            }
        }
        // When there is no array, the empty fallback leaves `_files` empty.
        _files.addAll((fileObjects ?: emptyList()).map { UploadedFileInfo(context, it) })

        // "params" is read the same way as "files", but an object is expected here.
        val params: JsonObject? = if (obj.has("params")) {
            try {
                when (obj.get("params")) {
                    is JsonPrimitive -> {
                        val value = obj.get("params")
                        try {
                            value.asJsonObject
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.dev("Json parse expected : JsonObject, actual: $value")
                            }
                            null
                        }
                    }
                    is JsonObject -> obj.get("params") as JsonObject
                    is JsonArray -> obj.get("params") as JsonObject
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }
        if (params != null) {
            GsonHolder.gson.fromJson(params, MultipleFilesMessageCreateParams::class.java)
        }
    }

    /**
     * The copy rebuilds its own `_files` list from the JSON that toJson writes, not from this
     * instance's list.
     */
    internal override fun copy(): BaseFileMessage = MultipleFilesMessage(context, channelManager, toJson())

    public override fun getMessageCreateParams(): BaseMessageCreateParams? {
        sendingStatus.isFromServer
        return null
    }

    public override fun getRequestId(): String = reqId

    /**
     * Always false for this type.
     */
    public override val isResendable: Boolean get() = false

    /**
     * The type is written as the plain file-message type, and "is_multiple_files_message" marks it
     * as the multi-file kind.
     */
    internal override fun toJson(): JsonObject {
        return super.toJson().apply {
            addProperty("type", MessageType.FILE_MESSAGE.value)
            addProperty("is_multiple_files_message", true)
            // toList takes a snapshot of `_files` before mapping, and each file becomes one JSON
            // object in list order.
            addIfNotEmpty("files", _files.toList()
                .map {
                    JsonObject().apply {
                        addProperty("require_auth", it.requireAuth)
                        // The plain URL is written, together with the flag that says whether it
                        // needs auth.
                        addProperty("url", it.plainUrl)
                        addProperty("file_name", it.fileName)
                        addProperty("file_type", it.fileType)
                        addProperty("file_size", it.fileSize)
                        // Each thumbnail is written by its own toJson into an array, which is
                        // empty when the file has no thumbnails.
                        add("thumbnails", it.thumbnails.map { thumbnail -> thumbnail.toJson() }.toJsonArray())
                    }
                })
            addIfNonNull("params", null as JsonObject?)
        }
    }
}
