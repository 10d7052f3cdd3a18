/*
 * Converts SendPhoneVerificationJson to and from a JSON object with two required string fields.
 * fromJson accepts them in any order, skips any unknown name and checks that both were seen only
 * after endObject. toJson writes country first, then phoneVerificationMethod. One string adapter,
 * created at construction, serves both fields.
 */
package ca.lorsazo.customer.features.pnv.model

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationJsonAdapter.SendPhoneVerificationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberVerificationJsonAdapter_SendPhoneVerificationJsonJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PhoneNumberVerificationJsonAdapter.SendPhoneVerificationJson>() {
	/**
	 * Index 0 is country and index 1 is phoneVerificationMethod, matching the branches in
	 * fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("country",
			"phoneVerificationMethod")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "country")

	override fun toString(): String = buildString(82) {
		append("GeneratedJsonAdapter(").append("PhoneNumberVerificationJsonAdapter.SendPhoneVerificationJson").append(')')
	}

	override fun fromJson(reader: JsonReader): SendPhoneVerificationJson {
		var country: String? = null
		var phoneVerificationMethod: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null fails here, during the loop. An absent key gets past the
				// loop and fails later at the missingProperty check.
				0 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
						"country", reader)
				1 -> phoneVerificationMethod = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("phoneVerificationMethod", "phoneVerificationMethod",
								reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"country":"CA"} reads without error but then throws missingProperty for
		// phoneVerificationMethod.
		return SendPhoneVerificationJson(
				country = country ?: throw Util.missingProperty("country", "country", reader),
				phoneVerificationMethod = phoneVerificationMethod ?:
						throw Util.missingProperty("phoneVerificationMethod", "phoneVerificationMethod",
								reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: SendPhoneVerificationJson?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("country")
		stringAdapter.toJson(writer, value.country)
		writer.name("phoneVerificationMethod")
		// Both fields are always written, because the model holds them as non-null strings.
		stringAdapter.toJson(writer, value.phoneVerificationMethod)
		writer.endObject()
	}
}
