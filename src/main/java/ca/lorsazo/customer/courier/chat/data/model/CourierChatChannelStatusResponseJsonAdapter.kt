/*
 * Reads and writes the channel status JSON in the generated-adapter style. fromJson collects the
 * four fields into locals, tracking in a bitmask which defaulted parameters were actually present.
 * When every defaulted field was read it calls the primary constructor directly; otherwise it
 * calls the class's synthetic defaults constructor, found by reflection and cached, passing the
 * mask so the constructor fills in the omitted ones. toJson always writes all four keys, emitting
 * null for a missing reason or channelId.
 */
package ca.lorsazo.customer.courier.chat.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CourierChatChannelStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourierChatChannelStatusResponse>() {
    /**
     * Indices follow this order: 0 and 1 are the booleans, 2 is reason and 3 is channelId,
     * matching the constructor parameter positions used for the mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hasActiveChannel", "canCreateChannel", "reason", "channelId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasActiveChannel")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<CourierChatChannelStatusResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CourierChatChannelStatusResponse)"
    }

    override fun fromJson(reader: JsonReader): CourierChatChannelStatusResponse {
        var hasActiveChannel: Boolean? = null
        var canCreateChannel: Boolean? = null
        var reason: String? = null
        var channelId: String? = null

        // All bits start set, meaning "use the default"; a bit is cleared when the parameter at
        // that position is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    hasActiveChannel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasActiveChannel",
                        "hasActiveChannel",
                        reader,
                    )
                1 ->
                    canCreateChannel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canCreateChannel",
                        "canCreateChannel",
                        reader,
                    )
                2 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (reason is parameter 2); an explicit JSON null still counts as
                    // present.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 for channelId, parameter 3.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional keys present gives -1 with bits 2 and 3 cleared, i.e. 0xFFFFFFF3. If only
        // reason appeared, the mask is 0xFFFFFFFB, bit 3 stays set and the else branch lets the
        // constructor default channelId.
        if (mask0 == 0xFFFFFFF3.toInt()) {
            return CourierChatChannelStatusResponse(
                hasActiveChannel = hasActiveChannel
                    ?: throw Util.missingProperty("hasActiveChannel", "hasActiveChannel", reader),
                canCreateChannel = canCreateChannel
                    ?: throw Util.missingProperty("canCreateChannel", "canCreateChannel", reader),
                reason = reason,
                channelId = channelId,
            )
        } else {
            // Kotlin's synthetic constructor takes the regular parameters, then the int mask and a
            // marker argument, which is why the lookup lists two extra types.
            val localConstructor: Constructor<CourierChatChannelStatusResponse> =
                this.constructorRef
                    ?: CourierChatChannelStatusResponse::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The required booleans are still checked here, so a missing one throws before
            // reflection is invoked.
            return localConstructor.newInstance(
                hasActiveChannel
                    ?: throw Util.missingProperty("hasActiveChannel", "hasActiveChannel", reader),
                canCreateChannel
                    ?: throw Util.missingProperty("canCreateChannel", "canCreateChannel", reader),
                reason,
                channelId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CourierChatChannelStatusResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("hasActiveChannel")
        booleanAdapter.toJson(writer, value_.hasActiveChannel)

        writer.name("canCreateChannel")
        booleanAdapter.toJson(writer, value_.canCreateChannel)

        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)

        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)

        writer.endObject()
    }
}
