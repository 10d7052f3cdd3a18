/*
 * Reads and writes LocationJsonAdapter.LocationJson as a JSON object with two numeric fields.
 * fromJson walks the object's names and matches each one to a position in a two-entry options
 * table. It hands each value to one shared Double adapter and skips any other name together with
 * its value. Each field is kept in a nullable local, so an explicit JSON null is rejected at once,
 * while a missing field is reported only after the object closes. toJson writes both fields in a
 * fixed order and refuses a null value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter_LocationJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<LocationJsonAdapter.LocationJson>() {

    /**
     * selectName returns position 0 for latitude, 1 for longitude, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): LocationJsonAdapter.LocationJson {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude =
                        doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'latitude' was null at ${reader.path}")
                1 -> longitude =
                        doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'longitude' was null at ${reader.path}")
                -1 -> {
                    // Both the unknown name and its whole value are consumed, so the next hasNext
                    // sees the following field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a name appears twice, the last value wins. A name that never appeared throws here,
        // after endObject.
        return LocationJsonAdapter.LocationJson(latitude ?: throw JsonDataException(
                "Required property 'latitude' missing at ${reader.path}"), longitude ?: throw JsonDataException(
                "Required property 'longitude' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: LocationJsonAdapter.LocationJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(55)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("LocationJsonAdapter.LocationJson")
        sb.append(')')
        return sb.toString()
    }
}
