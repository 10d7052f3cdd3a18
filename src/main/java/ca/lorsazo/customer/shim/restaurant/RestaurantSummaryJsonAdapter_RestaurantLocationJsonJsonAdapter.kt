/*
 * Moshi adapter that reads and writes a restaurant location object with a string address and a
 * Location position. fromJson matches each name to an index in the options table and hands the
 * value to the adapter for its type. It skips unknown names and throws when either field is JSON
 * null or is still absent once the object closes. toJson writes both fields in a fixed order and
 * rejects a null value, so callers must wrap it with nullSafe to allow nulls.
 */
package ca.lorsazo.customer.shim.restaurant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 *
 * GeneratedJsonAdapter for RestaurantSummaryJsonAdapter.RestaurantLocationJson
 */
class RestaurantSummaryJsonAdapter_RestaurantLocationJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestaurantSummaryJsonAdapter.RestaurantLocationJson>() {
    /**
     * The index order here fixes the 0 and 1 branches in fromJson, so reordering these names needs
     * matching branch changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "position")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")
    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
        emptySet(), "position")

    override fun fromJson(reader: JsonReader): RestaurantSummaryJsonAdapter.RestaurantLocationJson {
        var address: String? = null
        var position: Location? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                }
                1 -> {
                    position = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position", "position", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // property, so extra fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run only after endObject, so a duplicated key keeps the last
        // value read.
        return RestaurantSummaryJsonAdapter.RestaurantLocationJson(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: RestaurantSummaryJsonAdapter.RestaurantLocationJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("position")
        locationAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    override fun toString(): String = buildString(73) {
            append("GeneratedJsonAdapter(").append("RestaurantSummaryJsonAdapter.RestaurantLocationJson").append(')') }
}
