/*
 * Converts LocationJsonAdapter.LocationJson to and from a JSON object holding "latitude" and
 * "longitude" numbers. Reading loops over the object's keys, decodes the two known ones through a
 * single Double adapter, rejects an explicit null for either and skips everything else. A missing
 * key is reported only once the whole object is consumed. Writing throws on a null value and emits
 * latitude, then longitude.
 */
package ca.lorsazo.customer.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class LocationJsonAdapter_LocationJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationJsonAdapter.LocationJson>() {
    /**
     * Index order here drives the branches below: 0 is latitude, 1 is longitude, and -1 is
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude") // Double

    override fun toJson(writer: JsonWriter, locationJson: LocationJsonAdapter.LocationJson?) {
        // A nullable value must be handled by wrapping this adapter with nullSafe(), as the
        // message says.
        if (locationJson == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, locationJson.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, locationJson.longitude)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LocationJsonAdapter.LocationJson {
        var latitude: Double? = null // Double?
        var longitude: Double? = null // Double?

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null, as in {"latitude":null}, throws instead of leaving the field
                    // unset.
                    latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "latitude",
                        "latitude",
                        reader,
                    )
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "longitude",
                        "longitude",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        when {
            // Reached only after endObject, so {"latitude":45.5} fails here and names "longitude".
            latitude == null -> throw missingProperty("latitude", "latitude", reader)
            longitude == null -> throw missingProperty("longitude", "longitude", reader)
        }
        return LocationJsonAdapter.LocationJson(
            latitude,
            longitude,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationJsonAdapter.LocationJson)"
}
