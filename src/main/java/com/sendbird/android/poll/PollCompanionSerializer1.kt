/*
 * Converts between JsonObject and Sendbird chat models, with the classId given to the constructor
 * choosing the model: 1 channels, 3 messages, 6 emoji containers, 15 members, 16 participants, 17
 * restricted users, 18 senders, and any other value plain users. fromJson and toJson branch on the
 * same classId, so one instance reads and writes only one type. Reads go through the private
 * getAsOrNull helper, which turns a missing or mistyped key into null. The channel and message
 * branches use the chat main object from SendbirdChat to build the model.
 */
package com.sendbird.android.poll

import coil.network.EmptyNetworkObserver
import coil.size._Dimensions

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.EmojiContainer
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import com.sendbird.android.user.Member
import com.sendbird.android.user.Participant
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.RestrictionType
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

import java.math.BigDecimal
import java.math.BigInteger

import kotlin.text.addIfNonNull
import kotlin.text.addIfNotEmpty

// classId selects which model type this serializer reads and writes.
class PollCompanionSerializer1(val classId: Int) : _Dimensions() {
    /**
     * Only ids 1 and 3 can return null, when a key they require is absent. Branches 15 to 18 and
     * the fallback take their context from SendbirdChat.sendbirdChatMain(true).
     */
    override fun fromJson(json: JsonObject): Any? {
        return when(classId) {
            1 -> {
                // channel_type is required: without it no channel is created, and the result is
                // null rather than an exception.
                val channelType = json.getAsOrNull<String>("channel_type")
                if (channelType != null) {
                    val main = SendbirdChat.sendbirdChatMain(false)
                    val type = ChannelType.from(channelType)
                    // The cache manager builds the channel from the whole json; the cast throws
                    // ClassCastException if it returns something that is not a BaseChannel.
                    main.channelManager.channelCacheManager.createChannel(type, json, true, false) as BaseChannel
                } else {
                    null
                }
            }
            3 -> {
                fromJsonBaseMessage(json)
            }
            6 -> {
                EmojiContainer(json)
            }
            15 -> {
                Member(SendbirdChat.sendbirdChatMain(true).context, json)
            }
            16 -> {
                Participant(SendbirdChat.sendbirdChatMain(true).context, json)
            }
            17 -> {
                // Matches restriction_type against RestrictionType names ignoring case, so "muted"
                // gives MUTED; a missing key or a name with no match also falls back to MUTED.
                val restrictionType = json.getAsOrNull<String>("restriction_type")?.let { type -> RestrictionType.values().firstOrNull { it.name.equals(type, ignoreCase = true) } } ?: RestrictionType.MUTED
                RestrictedUser(SendbirdChat.sendbirdChatMain(true).context, json, restrictionType)
            }
            18 -> {
                Sender(SendbirdChat.sendbirdChatMain(true).context, json)
            }
            else -> {
                // Any classId without its own branch, including 0 or a negative id, is read as a
                // plain User.
                User(SendbirdChat.sendbirdChatMain(true).context, json)
            }
        }
    }

    private fun fromJsonBaseMessage(json: JsonObject): BaseMessage? {
        // Returns null when channel_url is missing. channel_type may be null and is passed to
        // ChannelType.from as it is.
        val channelUrl = json.getAsOrNull<String>("channel_url") ?: return null
        val channelType = ChannelType.from(json.getAsOrNull<String>("channel_type"))
        val main = SendbirdChat.sendbirdChatMain(false)
        val channelManager = SendbirdChat.sendbirdChatMain(false).channelManager
        return EmptyNetworkObserver.createMessage(main.context, channelManager, json, channelUrl, channelType)
    }

    // Reads the value under key as T; returns null when it is missing or of another type.
    private inline fun <reified T : Any> JsonObject.getAsOrNull(key: String): T? {
        // A missing key returns before any lookup. An explicit JSON null is neither primitive,
        // object nor array, so it also ends as null through the else branch.
        if (!has(key)) return null
        return try {
            val element = get(key)
            when (element) {
                is JsonPrimitive -> {
                    val value: JsonElement = this[key]
                    try {
                        // Primitives are converted by the requested type. For T = Int, a value of
                        // "12" gives 12 through Gson's asInt, while "abc" throws
                        // NumberFormatException, which the catch below turns into null. Requested
                        // types not listed here give null.
                        when (T::class) {
                            Byte::class -> value.asByte as T
                            Short::class -> value.asShort as T
                            Int::class -> value.asInt as T
                            Long::class -> value.asLong as T
                            Float::class -> value.asFloat as T
                            Double::class -> value.asDouble as T
                            BigDecimal::class -> value.asBigDecimal as T
                            BigInteger::class -> value.asBigInteger as T
                            Char::class -> value.asCharacter as T
                            String::class -> value.asString as T
                            Boolean::class -> value.asBoolean as T
                            // A primitive requested as a JsonObject, JsonArray or JsonNull makes
                            // the as-call throw IllegalStateException, so the result is null.
                            JsonObject::class -> value.asJsonObject as T
                            JsonPrimitive::class -> value.asJsonPrimitive as T
                            JsonArray::class -> value.asJsonArray as T
                            JsonNull::class -> value.asJsonNull as T
                            JsonElement::class -> value as T
                            else -> null
                        }
                    } catch (e: Exception) {
                        if (value !is JsonNull) {
                            Logger.dev("Json parse expected : " + T::class.simpleName + ", actual: " + value)
                        }
                        null
                    }
                }
                is JsonObject -> get(key) as T
                is JsonArray -> get(key) as T
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    }

    /**
     * src is cast to the type chosen by classId, so a null or mismatched src makes the cast throw.
     */
    override fun toJson(src: Any?): JsonObject {
        return when(classId) {
            1 -> {
                (src as BaseChannel).toJson()
            }
            3 -> {
                (src as BaseMessage).toJson()
            }
            6 -> {
                val container = src as EmojiContainer
                // Writes emoji_hash and one object per category holding id, name and url, plus
                // each emoji as a key and url pair.
                val jsonObject = JsonObject()
                jsonObject.addProperty("emoji_hash", container.emojiHash)
                val categoryObjects = container.emojiCategories.map { category ->
                    val categoryObject = JsonObject()
                    categoryObject.addProperty("id", category.id)
                    categoryObject.addProperty("name", category.name)
                    categoryObject.addProperty("url", category.url)
                    // The emoji list is locked while it is mapped, so other code that synchronizes
                    // on the same list cannot change it partway through.
                    synchronized(category.emojis) {
                        val emojiObjects = category.emojis.map { emoji ->
                            val emojiObject = JsonObject()
                            emojiObject.addProperty("key", emoji.key)
                            emojiObject.addProperty("url", emoji.url)
                            emojiObject
                        }
                        categoryObject.addIfNotEmpty("emojis", emojiObjects)
                    }
                    categoryObject
                }
                val array = JsonArray()
                for (categoryObject in categoryObjects) {
                    array.add(categoryObject)
                }
                // emoji_categories is written only when at least one category exists; with none,
                // the output holds just emoji_hash.
                if (!array.elements.isEmpty()) {
                    jsonObject.addIfNonNull("emoji_categories", array)
                }
                jsonObject
            }
            15 -> {
                (src as Member).toJson()
            }
            16 -> {
                (src as Participant).toJson().asJsonObject
            }
            17 -> {
                (src as RestrictedUser).toJson().asJsonObject
            }
            18 -> {
                (src as Sender).toJson()
            }
            else -> {
                (src as User).toJson()
            }
        }
    }

}
