/*
 * Converts AttemptedPhoneVerificationJson to and from a JSON object using Moshi. The field
 * adapters are fetched from moshi once, at construction, and reused on every call. fromJson
 * accepts names in any order, stores each value in a nullable local and builds the object only
 * after endObject. remainingAttempts, validCode and expired must be present and non-null, while
 * customerAndToken may be absent or null. toJson always writes all four names in one fixed order.
 */
package ca.lorsazo.customer.features.pnv.model

import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationJsonAdapter.AttemptedPhoneVerificationJson
import ca.lorsazo.customer.features.profile.model.CustomerAndTokenJsonAdapter.CustomerAndTokenJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberVerificationJsonAdapter_AttemptedPhoneVerificationJsonJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PhoneNumberVerificationJsonAdapter.AttemptedPhoneVerificationJson>() {
	/**
	 * The position of each name here is the index selectName returns, so it must match the when
	 * branches in fromJson: 0 remainingAttempts through 3 customerAndToken.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("remainingAttempts", "validCode",
			"expired", "customerAndToken")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
			"remainingAttempts")

	/**
	 * This one Boolean adapter serves both validCode and expired.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "validCode")

	private val nullableCustomerAndTokenJsonAdapter: JsonAdapter<CustomerAndTokenJson?> =
			moshi.adapter(CustomerAndTokenJson::class.java, emptySet(), "customerAndToken")

	override fun toString(): String = buildString(87) {
		append("GeneratedJsonAdapter(").append("PhoneNumberVerificationJsonAdapter.AttemptedPhoneVerificationJson").append(')')
	}

	override fun fromJson(reader: JsonReader): AttemptedPhoneVerificationJson {
		var remainingAttempts: Int? = null
		var validCode: Boolean? = null
		var expired: Boolean? = null
		var customerAndToken: CustomerAndTokenJson? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for a required field fails at once here instead of being
				// left unset. A repeated name simply overwrites the earlier value.
				0 -> remainingAttempts = intAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("remainingAttempts", "remainingAttempts",
								reader)
				1 -> validCode = booleanAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("validCode", "validCode", reader)
				2 -> expired = booleanAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("expired", "expired", reader)
				// JSON null and a missing key both leave customerAndToken as null.
				3 -> customerAndToken = nullableCustomerAndTokenJsonAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well keeps the reader on the next name, so
					// {"foo":[1,2],"expired":true} drops the array and still reads expired.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Absent required keys are caught only here, after the whole object is consumed, so
		// {"validCode":true,"expired":false} fails on remainingAttempts.
		return AttemptedPhoneVerificationJson(
				remainingAttempts = remainingAttempts ?: throw Util.missingProperty("remainingAttempts",
						"remainingAttempts", reader),
				validCode = validCode ?: throw Util.missingProperty("validCode", "validCode",
						reader),
				expired = expired ?: throw Util.missingProperty("expired", "expired", reader),
				customerAndToken = customerAndToken
		)
	}

	override fun toJson(writer: JsonWriter, value: AttemptedPhoneVerificationJson?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("remainingAttempts")
		intAdapter.toJson(writer, value.remainingAttempts)
		writer.name("validCode")
		booleanAdapter.toJson(writer, value.validCode)
		writer.name("expired")
		booleanAdapter.toJson(writer, value.expired)
		writer.name("customerAndToken")
		// The name is written even when customerAndToken is null, so the key always appears in the
		// output.
		nullableCustomerAndTokenJsonAdapter.toJson(writer, value.customerAndToken)
		writer.endObject()
	}
}
