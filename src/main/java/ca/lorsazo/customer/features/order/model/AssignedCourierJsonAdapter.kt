/*
 * Converts an AssignedCourier to and from a JSON object with two required string fields, courierId
 * and name. Writing emits both names in a fixed order through one shared string adapter. Reading
 * matches each name against the options table by index, skips unknown names, and rejects a field
 * that is null or absent.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignedCourierJsonAdapter constructor(moshi: Moshi) : JsonAdapter<AssignedCourier>() {
    /**
     * The index of each name here must match the branches in fromJson: courierId is 0 and name is
     * 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("courierId", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "courierId")

    override fun toString(): String = "GeneratedJsonAdapter(AssignedCourier)"

    override fun toJson(writer: JsonWriter, value: AssignedCourier?) {
        // A null value throws instead of writing JSON null, so nullable values must go through
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("courierId")
        stringAdapter.toJson(writer, value.courierId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AssignedCourier {
        reader.beginObject()
        var courierId: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. If a name appears twice, the later value
                // replaces the earlier one.
                0 -> courierId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courierId", "courierId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never seen in the loop throw missingProperty here, after the whole object has
        // been read.
        return AssignedCourier(
            courierId = courierId ?: throw Util.missingProperty("courierId", "courierId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }
}
