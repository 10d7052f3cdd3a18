/*
 * Converts SendPhoneVerificationResponseJson to and from a JSON object holding a single required
 * Long, pnvTtl. fromJson skips every other name and throws if pnvTtl is null or absent. toJson
 * writes only that one field.
 */
package ca.lorsazo.customer.features.pnv.model

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationJsonAdapter.SendPhoneVerificationResponseJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberVerificationJsonAdapter_SendPhoneVerificationResponseJsonJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PhoneNumberVerificationJsonAdapter.SendPhoneVerificationResponseJson>() {
	private val options: JsonReader.Options = JsonReader.Options.of("pnvTtl")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
			"pnvTtl")

	override fun toString(): String = buildString(90) {
		append("GeneratedJsonAdapter(").append("PhoneNumberVerificationJsonAdapter.SendPhoneVerificationResponseJson").append(')')
	}

	override fun fromJson(reader: JsonReader): SendPhoneVerificationResponseJson {
		var pnvTtl: Long? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// For example, {"pnvTtl":null} throws unexpectedNull here. By contrast, {} or
				// {"other":1} leaves the loop normally and throws missingProperty when the result
				// is built.
				0 -> pnvTtl = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnvTtl",
						"pnvTtl", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Building the result is where a missing pnvTtl is detected, because the loop cannot know
		// whether the key is still to come.
		return SendPhoneVerificationResponseJson(
				pnvTtl = pnvTtl ?: throw Util.missingProperty("pnvTtl", "pnvTtl", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: SendPhoneVerificationResponseJson?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("pnvTtl")
		// The object written holds only pnvTtl, so a read followed by a write drops any unknown
		// names that were skipped.
		longAdapter.toJson(writer, value.pnvTtl)
		writer.endObject()
	}
}
