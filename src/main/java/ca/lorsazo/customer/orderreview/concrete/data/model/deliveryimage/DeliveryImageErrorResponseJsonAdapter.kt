/*
 * Reads and writes DeliveryImageErrorResponse as a JSON object. It matches each key against a
 * fixed options table and sends both values through one shared nullable string adapter. A missing
 * key or an explicit JSON null leaves the matching field null instead of failing, and unknown keys
 * are skipped.
 */
package ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryImageErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryImageErrorResponse>() {
    /**
     * selectName returns the position of a key in this list, so 0 means error and 1 means message;
     * reordering these strings would swap the two fields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

    /**
     * One nullable string adapter serves both fields because both are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "error")

    override fun toString(): String {
        return buildString((48)) {
            append("GeneratedJsonAdapter(" + "DeliveryImageErrorResponse)")
        }
    }

    override fun fromJson(reader: JsonReader): DeliveryImageErrorResponse {
        var mutable_error: String? = null
        var mutable_message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val _selectedIndex = reader.selectName(options)
            when (_selectedIndex) {
                0 -> {
                    mutable_error = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    mutable_message = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryImageErrorResponse(
            error = mutable_error,
            message = mutable_message
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryImageErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
