/*
 * Reads and writes MarketingTileOfferJson through Moshi's streaming API: fromJson collects the two
 * known keys in any order and checks name after the object closes, while toJson always writes both
 * keys.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingTileOfferJsonAdapter_MarketingTileOfferJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingTileOfferJsonAdapter.MarketingTileOfferJson>() {

	/**
	 * selectName returns 0 for name and 1 for description, the indexes matched below; -1 means an
	 * unlisted key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("name", "description")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "description")

	override fun fromJson(reader: JsonReader): MarketingTileOfferJsonAdapter.MarketingTileOfferJson {
		var name: String? = null
		var description: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for name is rejected here, separately from the absent-key
				// check after the loop.
				0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
				1 -> description = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown keys, such as an extra "id", are skipped along with their values so
					// parsing can continue.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If name never appeared it is still null and this throws; description may stay null.
		return MarketingTileOfferJsonAdapter.MarketingTileOfferJson(
				name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
				description = description)
	}

	override fun toJson(writer: JsonWriter, value: MarketingTileOfferJsonAdapter.MarketingTileOfferJson?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("description")
		nullableStringAdapter.toJson(writer, value.description)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(MarketingTileOfferJsonAdapter.MarketingTileOfferJson)"
}
