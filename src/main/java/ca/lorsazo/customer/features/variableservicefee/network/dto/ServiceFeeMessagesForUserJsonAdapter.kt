/*
 * Reads and writes ServiceFeeMessagesForUser as a JSON object with three string fields. fromJson
 * matches each key against a fixed options table, decodes its value with one shared String adapter
 * and keeps it in a local variable. After the object ends, each field that never appeared raises a
 * missing-property error. toJson writes the three fields in a fixed order and rejects a null
 * value.
 */
package ca.lorsazo.customer.features.variableservicefee.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceFeeMessagesForUserJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceFeeMessagesForUser>() {
    /**
     * selectName returns indices 0, 1 and 2 in this order, so the when branches in fromJson must
     * stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serviceFeeStoreFrontShort",
        "serviceFeeStoreFrontLong",
        "serviceFeeCheckout"
    )

    /**
     * One String adapter encodes and decodes all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceFeeStoreFrontShort")

    override fun toString(): String = "GeneratedJsonAdapter(ServiceFeeMessagesForUser)"

    override fun toJson(writer: JsonWriter, value_: ServiceFeeMessagesForUser?) {
        // A null top-level value is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("serviceFeeStoreFrontShort")
        stringAdapter.toJson(writer, value_.serviceFeeStoreFrontShort)
        writer.name("serviceFeeStoreFrontLong")
        stringAdapter.toJson(writer, value_.serviceFeeStoreFrontLong)
        writer.name("serviceFeeCheckout")
        stringAdapter.toJson(writer, value_.serviceFeeCheckout)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ServiceFeeMessagesForUser {
        var serviceFeeStoreFrontShort: String? = null
        var serviceFeeStoreFrontLong: String? = null
        var serviceFeeCheckout: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key in options, or -1 for any other key; for
            // example, the key serviceFeeCheckout yields 2.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once through unexpectedNull
                // instead of being treated like an absent key.
                0 -> serviceFeeStoreFrontShort =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceFeeStoreFrontShort",
                        "serviceFeeStoreFrontShort",
                        reader
                    )

                1 -> serviceFeeStoreFrontLong =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceFeeStoreFrontLong",
                        "serviceFeeStoreFrontLong",
                        reader
                    )

                2 -> serviceFeeCheckout =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceFeeCheckout",
                        "serviceFeeCheckout",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding the value after the name keeps the reader aligned, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws; if a key
        // repeats, the last value read is kept.
        return ServiceFeeMessagesForUser(
            serviceFeeStoreFrontShort = serviceFeeStoreFrontShort ?: throw Util.missingProperty(
                "serviceFeeStoreFrontShort",
                "serviceFeeStoreFrontShort",
                reader
            ),
            serviceFeeStoreFrontLong = serviceFeeStoreFrontLong ?: throw Util.missingProperty(
                "serviceFeeStoreFrontLong",
                "serviceFeeStoreFrontLong",
                reader
            ),
            serviceFeeCheckout = serviceFeeCheckout ?: throw Util.missingProperty(
                "serviceFeeCheckout",
                "serviceFeeCheckout",
                reader
            )
        )
    }
}
