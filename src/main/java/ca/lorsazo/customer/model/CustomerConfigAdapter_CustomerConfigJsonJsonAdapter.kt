/*
 * Reads and writes CustomerConfigJson with Moshi by matching each JSON field name by hand.
 * fromJson collects fields into nullable locals as they arrive, in any order, and skips unknown
 * names. Only after the object closes does it build the value, throwing JsonDataException when one
 * of the four Int fields is null or absent. toJson writes all seven fields in a fixed order
 * through the same per-type adapters.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerConfigAdapter_CustomerConfigJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerConfigAdapter.CustomerConfigJson>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referrerBonus", "refereeBonus",
            "advertMinimum", "orderMinimum", "canRefer", "referrerName", "sessionTimeout")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "referrerBonus")

    /**
     * javaObjectType selects the boxed Boolean so the adapter can yield null; sessionTimeout's Int
     * adapter below does the same.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canRefer")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrerName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sessionTimeout")

    override fun fromJson(reader: JsonReader): CustomerConfigAdapter.CustomerConfigJson {
        // Locals start null so that, after the loop, null means the field never appeared in the
        // object.
        var referrerBonus: Int? = null
        var refereeBonus: Int? = null
        var advertMinimum: Int? = null
        var orderMinimum: Int? = null
        var canRefer: Boolean? = null
        var referrerName: String? = null
        var sessionTimeout: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"referrerBonus":5,"x":1} takes branch 0 for referrerBonus, then -1 for x,
            // which is skipped; refereeBonus then stays null and the build step throws "missing".
            when (reader.selectName(options)) {
                // An explicit JSON null on a required field throws here, apart from the
                // missing-field check after the loop.
                0 -> referrerBonus = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'referrerBonus' was null at ${reader.path}")
                1 -> refereeBonus = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'refereeBonus' was null at ${reader.path}")
                2 -> advertMinimum = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'advertMinimum' was null at ${reader.path}")
                3 -> orderMinimum = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'orderMinimum' was null at ${reader.path}")
                // Optional fields accept null and keep it; a repeated name in any branch
                // overwrites the earlier value.
                4 -> canRefer = nullableBooleanAdapter.fromJson(reader)
                5 -> referrerName = nullableStringAdapter.fromJson(reader)
                6 -> sessionTimeout = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required Ints are checked in declaration order, so the first absent one names the error;
        // canRefer stays nullable for CustomerConfigAdapter to default.
        return CustomerConfigAdapter.CustomerConfigJson(
                referrerBonus = referrerBonus ?: throw JsonDataException("Required property 'referrerBonus' missing at ${reader.path}"),
                refereeBonus = refereeBonus ?: throw JsonDataException("Required property 'refereeBonus' missing at ${reader.path}"),
                advertMinimum = advertMinimum ?: throw JsonDataException("Required property 'advertMinimum' missing at ${reader.path}"),
                orderMinimum = orderMinimum ?: throw JsonDataException("Required property 'orderMinimum' missing at ${reader.path}"),
                canRefer = canRefer,
                referrerName = referrerName,
                sessionTimeout = sessionTimeout
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerConfigAdapter.CustomerConfigJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field order here matches the options list, and null optional fields are still passed to
        // their nullable adapters rather than skipped.
        writer.beginObject()
        writer.name("referrerBonus")
        intAdapter.toJson(writer, value.referrerBonus)
        writer.name("refereeBonus")
        intAdapter.toJson(writer, value.refereeBonus)
        writer.name("advertMinimum")
        intAdapter.toJson(writer, value.advertMinimum)
        writer.name("orderMinimum")
        intAdapter.toJson(writer, value.orderMinimum)
        writer.name("canRefer")
        nullableBooleanAdapter.toJson(writer, value.canRefer)
        writer.name("referrerName")
        nullableStringAdapter.toJson(writer, value.referrerName)
        writer.name("sessionTimeout")
        nullableIntAdapter.toJson(writer, value.sessionTimeout)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomerConfigAdapter.CustomerConfigJson)"
    }
}
