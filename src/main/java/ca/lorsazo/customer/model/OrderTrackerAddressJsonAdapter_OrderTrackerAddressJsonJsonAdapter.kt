/*
 * Reads and writes OrderTrackerAddressJson objects with Moshi's streaming API. fromJson walks the
 * object's names, matching each against options by index, and decodes each value with one shared
 * String adapter. It builds the result only after endObject, once all seven fields are present.
 * toJson writes the same seven names in a fixed order. The indices in fromJson's when must stay in
 * step with the order of names in options.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class OrderTrackerAddressJsonAdapter_OrderTrackerAddressJsonJsonAdapter(
	moshi: Moshi
) : JsonAdapter<OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson>() {
	/**
	 * The position of a name in this list is the number selectName returns, so reordering it
	 * changes which variable each branch fills.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("address", "city", "province",
				"phone", "taxZoneId", "country", "email")

	/**
	 * A single String adapter serves every field, since all seven are non-null strings.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
				"address")

	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson {
		reader.beginObject()
		// Each field starts as null so a missing key can be told apart after the loop; a duplicate
		// key simply overwrites the earlier value.
		var address: String? = null
		var city: String? = null
		var province: String? = null
		var phone: String? = null
		var taxZoneId: String? = null
		var country: String? = null
		var email: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null fails at once here, while an absent key fails later with
				// the "missing" message.
				0 -> address = stringAdapter.fromJson(reader) ?: throw JsonDataException(
							"Non-null value 'address' was null at ${reader.path}")
				1 -> city = stringAdapter.fromJson(reader) ?: throw JsonDataException(
							"Non-null value 'city' was null at ${reader.path}")
				2 -> province = stringAdapter.fromJson(reader) ?: throw JsonDataException(
							"Non-null value 'province' was null at ${reader.path}")
				3 -> phone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
							"Non-null value 'phone' was null at ${reader.path}")
				4 -> taxZoneId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
							"Non-null value 'taxZoneId' was null at ${reader.path}")
				5 -> country = stringAdapter.fromJson(reader) ?: throw JsonDataException(
							"Non-null value 'country' was null at ${reader.path}")
				6 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
							"Non-null value 'email' was null at ${reader.path}")
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Any field never seen raises JsonDataException naming it; for example, an object lacking
		// email fails even if the other six are valid.
		return OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson(
			address = address ?: throw JsonDataException("Required property 'address' missing at ${reader.path}"),
			city = city ?: throw JsonDataException("Required property 'city' missing at ${reader.path}"),
			province = province ?: throw JsonDataException("Required property 'province' missing at ${reader.path}"),
			phone = phone ?: throw JsonDataException("Required property 'phone' missing at ${reader.path}"),
			taxZoneId = taxZoneId ?: throw JsonDataException("Required property 'taxZoneId' missing at ${reader.path}"),
			country = country ?: throw JsonDataException("Required property 'country' missing at ${reader.path}"),
			email = email ?: throw JsonDataException("Required property 'email' missing at ${reader.path}")
		)
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value: OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson?) {
		// A null value can't be written as an object here; callers needing null output wrap the
		// adapter with nullSafe().
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Names are written in the same order as options, although fromJson accepts them in any
		// order.
		writer.beginObject()
		writer.name("address")
		stringAdapter.toJson(writer, value.address)
		writer.name("city")
		stringAdapter.toJson(writer, value.city)
		writer.name("province")
		stringAdapter.toJson(writer, value.province)
		writer.name("phone")
		stringAdapter.toJson(writer, value.phone)
		writer.name("taxZoneId")
		stringAdapter.toJson(writer, value.taxZoneId)
		writer.name("country")
		stringAdapter.toJson(writer, value.country)
		writer.name("email")
		stringAdapter.toJson(writer, value.email)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(OrderTrackerAddressJsonAdapter.OrderTrackerAddressJson)"
}
