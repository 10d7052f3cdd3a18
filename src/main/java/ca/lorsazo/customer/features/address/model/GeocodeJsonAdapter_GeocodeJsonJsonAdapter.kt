/*
 * Reads and writes GeocodeJson with Moshi's streaming reader and writer. fromJson walks the object
 * once, matches each name against a fixed option table and keeps each value in a nullable local.
 * Only after endObject does it build the data class, so a JSON null fails with an unexpected-null
 * error and a missing key fails with a missing-property error, both naming the field. Text goes
 * through one shared String adapter, and the nested coordinates go through the LatLngJson adapter
 * from the same Moshi instance. toJson writes all nine fields in a fixed order.
 */
package ca.lorsazo.customer.features.address.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class GeocodeJsonAdapter_GeocodeJsonJsonAdapter(moshi: Moshi) :
	JsonAdapter<GeocodeJsonAdapter.GeocodeJson>() {
	override fun toString(): String = "GeneratedJsonAdapter(GeocodeJsonAdapter.GeocodeJson)"
	/**
	 * Each name's position here is its branch number in fromJson's when, so reordering this list
	 * without renumbering those branches would put values into the wrong fields.
	 */
	private val options = JsonReader.Options.of("streetNumber", "street", "city", "province", "postalCode",
			"country", "latlng", "addressWarning", "addressEditRadius")

	/**
	 * One String adapter serves all eight text fields.
	 */
	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "streetNumber")

	private val latLngJsonAdapter = moshi.adapter<GeocodeJsonAdapter.LatLngJson>(GeocodeJsonAdapter.LatLngJson::class.java, emptySet(), "latlng")

	/**
	 * Every local starts null, so after the loop a null means the key never appeared.
	 */
	override fun fromJson(reader: JsonReader): GeocodeJsonAdapter.GeocodeJson {
		var streetNumber: String? = null
		var street: String? = null
		var city: String? = null
		var province: String? = null
		var postalCode: String? = null
		var country: String? = null
		var latlng: GeocodeJsonAdapter.LatLngJson? = null
		var addressWarning: String? = null
		var addressEditRadius: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns -1 for any key not in options, and a repeated key simply
			// overwrites the earlier value.
			when (reader.selectName(options)) {
				0 -> streetNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetNumber",
						"streetNumber", reader)
				1 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street",
						reader)
				2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
				3 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
						"province", reader)
				4 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
						"postalCode", reader)
				5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
						reader)
				6 -> latlng = latLngJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latlng", "latlng",
						reader)
				7 -> addressWarning = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressWarning",
						"addressWarning", reader)
				8 -> addressEditRadius = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressEditRadius",
						"addressEditRadius", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// The value must be skipped along with the name so the reader is positioned at
					// the next key; an extra key is silently ignored.
					reader.skipValue()
				}
			}
		}
		// Missing keys are checked only after the whole object is consumed, in constructor
		// argument order, so streetNumber is reported first if several are absent.
		reader.endObject()
		return GeocodeJsonAdapter.GeocodeJson(
				streetNumber = streetNumber ?: throw Util.missingProperty("streetNumber", "streetNumber",
						reader),
				street = street ?: throw Util.missingProperty("street", "street", reader),
				city = city ?: throw Util.missingProperty("city", "city", reader),
				province = province ?: throw Util.missingProperty("province", "province", reader),
				postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
				country = country ?: throw Util.missingProperty("country", "country", reader),
				latlng = latlng ?: throw Util.missingProperty("latlng", "latlng", reader),
				addressWarning = addressWarning ?: throw Util.missingProperty("addressWarning", "addressWarning",
						reader),
				addressEditRadius = addressEditRadius ?: throw Util.missingProperty("addressEditRadius",
						"addressEditRadius", reader)
		)
	}

	/**
	 * Output order comes from this code rather than from the input, with latlng written as a
	 * nested object between country and addressWarning.
	 */
	override fun toJson(writer: JsonWriter, value_: GeocodeJsonAdapter.GeocodeJson?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("streetNumber")
		stringAdapter.toJson(writer, value_.streetNumber)
		writer.name("street")
		stringAdapter.toJson(writer, value_.street)
		writer.name("city")
		stringAdapter.toJson(writer, value_.city)
		writer.name("province")
		stringAdapter.toJson(writer, value_.province)
		writer.name("postalCode")
		stringAdapter.toJson(writer, value_.postalCode)
		writer.name("country")
		stringAdapter.toJson(writer, value_.country)
		writer.name("latlng")
		// Delegates to the LatLngJson adapter, which writes the nested object with lat and lng.
		latLngJsonAdapter.toJson(writer, value_.latlng)
		writer.name("addressWarning")
		stringAdapter.toJson(writer, value_.addressWarning)
		writer.name("addressEditRadius")
		stringAdapter.toJson(writer, value_.addressEditRadius)
		writer.endObject()
	}
}
