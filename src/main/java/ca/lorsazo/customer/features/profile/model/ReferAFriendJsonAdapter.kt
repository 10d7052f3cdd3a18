/*
 * Converts ReferAFriend to and from a JSON object with the keys customerId, minimumSubtotal and
 * savings. toJson writes all three in that order. fromJson accepts them in any order, skips
 * unknown names, and builds the object once the closing brace is read. No mask or reflection is
 * needed because no constructor parameter has a default.
 */
package ca.lorsazo.customer.features.profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferAFriendJsonAdapter(moshi: Moshi) : JsonAdapter<ReferAFriend>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "minimumSubtotal", "savings")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerId")
    /**
     * Primitive long adapter, shared by both numeric properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "minimumSubtotal")

    override fun toJson(writer: JsonWriter, value_: ReferAFriend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        this.nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("minimumSubtotal")
        this.longAdapter.toJson(writer, value_.minimumSubtotal)
        writer.name("savings")
        this.longAdapter.toJson(writer, value_.savings)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReferAFriend {
        reader.beginObject()
        var customerId: String? = null
        // Boxed so that null can mean the name never appeared, which is checked after the loop.
        var minimumSubtotal: Long? = null
        var savings: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null is accepted whether the value is JSON null or the name is absent.
                    customerId = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null fails here with unexpectedNull rather than reaching the
                    // missing-property check.
                    minimumSubtotal = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumSubtotal", "minimumSubtotal", reader)
                }
                2 -> {
                    savings = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savings", "savings", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"customerId":null,"savings":5} has no minimumSubtotal, so missingProperty is
        // thrown for it.
        return ReferAFriend(
            customerId,
            minimumSubtotal ?: throw Util.missingProperty("minimumSubtotal", "minimumSubtotal", reader),
            savings ?: throw Util.missingProperty("savings", "savings", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter" + '(' + "ReferAFriend)"
}
