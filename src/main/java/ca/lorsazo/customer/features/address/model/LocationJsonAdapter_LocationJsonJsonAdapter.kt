/*
 * Reads and writes LocationJson objects one field at a time through Moshi. fromJson matches each
 * key against a fixed options table and holds recognised values in nullable locals. It builds the
 * result only after the object closes, so key order in the input does not matter. toJson always
 * writes latitude first, then longitude, using the same Double adapter for both.
 */
package ca.lorsazo.customer.features.address.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "ArrayInDataClass")
class LocationJsonAdapter_LocationJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationJsonAdapter.LocationJson>() {
    /**
     * selectName returns the index into this table (latitude 0, longitude 1), so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude","longitude")

    /**
     * One Double adapter serves both fields; a JSON null it yields is rejected below rather than
     * stored.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf(),
        "latitude")


    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("LocationJsonAdapter.LocationJson").append(')') }

    override fun fromJson(reader: JsonReader): LocationJsonAdapter.LocationJson {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit {"latitude": null} fails here with an unexpected-null error, not
                    // later as a missing property.
                    latitude = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("latitude", "latitude", reader)
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("longitude", "longitude", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was absent, this throws a missing-property error; if a key is repeated,
        // its last value wins.
        return LocationJsonAdapter.LocationJson(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationJsonAdapter.LocationJson?) {
        if (value_ == null) {
            // Non-null only; wrapping the adapter with nullSafe() is what allows a JSON null to be
            // written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
