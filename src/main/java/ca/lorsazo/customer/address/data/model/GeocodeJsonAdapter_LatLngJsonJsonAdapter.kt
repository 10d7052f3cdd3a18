/*
 * Reads and writes GeocodeJsonAdapter.LatLngJson as a JSON object with "lat" and "lng" numbers.
 * fromJson walks the object's keys, maps each to an index through the options table, decodes the
 * matching values with one shared Double adapter and skips any other key. Only after the object
 * closes does it check that both fields were seen. toJson refuses a null value and writes both
 * fields in a fixed order.
 */
package ca.lorsazo.customer.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class GeocodeJsonAdapter_LatLngJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GeocodeJsonAdapter.LatLngJson>() {
    /**
     * The when in fromJson depends on this order: selectName returns 0 for "lat", 1 for "lng" and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun toJson(writer: JsonWriter, geocodeLatLngJson: GeocodeJsonAdapter.LatLngJson?) {
        if (geocodeLatLngJson == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, geocodeLatLngJson.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, geocodeLatLngJson.lng)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GeocodeJsonAdapter.LatLngJson {
        // Both start null so an absent key can be told apart after the loop; if a key repeats, the
        // last value wins.
        var lat: Double? = null // Double?
        var lng: Double? = null // Double?

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lat",
                        "lat",
                        reader,
                    )
                }
                1 -> {
                    lng = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lng",
                        "lng",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together drop the whole pair, so
                    // {"lat":1.0,"lng":2.0,"zoom":3} yields lat 1.0 and lng 2.0.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked in this order, so an object missing both keys reports "lat".
        when {
            lat == null -> throw missingProperty("lat", "lat", reader)
            lng == null -> throw missingProperty("lng", "lng", reader)
        }
        return GeocodeJsonAdapter.LatLngJson(
            lat,
            lng,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeocodeJsonAdapter.LatLngJson)"
}
