/*
 * Reads and writes the nested coordinate object of a geocode response through Moshi's streaming
 * API. Both lat and lng are required, and any other key is skipped. Each value goes through
 * Moshi's primitive double adapter, and after endObject a coordinate that never appeared raises a
 * missing-property error naming it.
 */
package ca.lorsazo.customer.features.address.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class GeocodeJsonAdapter_LatLngJsonJsonAdapter(moshi: Moshi) :
	JsonAdapter<GeocodeJsonAdapter.LatLngJson>() {
	override fun toString(): String = "GeneratedJsonAdapter(GeocodeJsonAdapter.LatLngJson)"
	private val options = JsonReader.Options.of("lat", "lng")

	/**
	 * Double::class.javaPrimitiveType is always the primitive double class, so the non-null
	 * assertion cannot fail here.
	 */
	private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!,
			emptySet(), "lat")

	override fun fromJson(reader: JsonReader): GeocodeJsonAdapter.LatLngJson {
		var lat: Double? = null
		var lng: Double? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Example: {"lat":43.6,"lng":-79.4,"alt":0} yields LatLngJson(43.6, -79.4), and alt
			// goes through the -1 skip branch.
			when (reader.selectName(options)) {
				0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
				1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return GeocodeJsonAdapter.LatLngJson(
				lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
				lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: GeocodeJsonAdapter.LatLngJson?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("lat")
		doubleAdapter.toJson(writer, value_.lat)
		writer.name("lng")
		doubleAdapter.toJson(writer, value_.lng)
		writer.endObject()
	}
}
