/*
 * Reads and writes OfferJson with Moshi's streaming JsonReader and JsonWriter. The constructor
 * gets one delegate adapter per value type from the given Moshi instance. fromJson collects each
 * known key into a local variable and builds OfferJson only after the object has closed. toJson
 * writes all six keys in a fixed order. For required fields, both an explicit JSON null and a
 * missing key throw, while offerType and points accept either.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.OfferJsonAdapter.OfferJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferJsonAdapter_OfferJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferJson>() {
    /**
     * The order of these names sets the index that selectName returns, from 0 for id to 5 for
     * points, so the branches in fromJson must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "discountAmount",
            "origin", "offerType", "points")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "discountAmount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "offerType")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing as a primitive
     * int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "points")

    override fun toString(): String = "GeneratedJsonAdapter(${"OfferJsonAdapter.OfferJson"})"

    override fun fromJson(reader: JsonReader): OfferJson {
        var id: String? = null
        var name: String? = null
        var discountAmount: Long? = null
        var origin: String? = null
        var offerType: String? = null
        var points: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> discountAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "discountAmount", "discountAmount", reader)
                3 -> origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin",
                        "origin", reader)
                4 -> offerType = nullableStringAdapter.fromJson(reader)
                5 -> points = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the whole object is read, so key order in the input
        // does not matter. For example, {"id":"a","name":"b","origin":"c"} reads fully but throws
        // here for the missing discountAmount.
        reader.endObject()
        return OfferJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount",
                    "discountAmount", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            offerType = offerType,
            points = points
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfferJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("discountAmount")
        longAdapter.toJson(writer, value_.discountAmount)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        // A null offerType or points is handed to the nullable delegate. Whether the key then
        // appears with null depends on the writer's serialize-nulls setting.
        writer.name("offerType")
        nullableStringAdapter.toJson(writer, value_.offerType)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}
