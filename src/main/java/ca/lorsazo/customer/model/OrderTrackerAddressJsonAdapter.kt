/*
 * Reads order tracker addresses through Moshi: JSON becomes the all-string
 * OrderTrackerAddressJson, which fromJson maps into OrderTrackerAddress.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object OrderTrackerAddressJsonAdapter {

	@JsonClass(generateAdapter = true)
	data class OrderTrackerAddressJson(
		val address: String,
		val city: String,
		val province: String,
		val phone: String,
		val taxZoneId: String,
		val country: String,
		val email: String
	)

	/**
	 * Moshi calls this after parsing the intermediate; only country is converted, via
	 * Country.safeLookup, and the other fields pass through unchanged.
	 */
	@FromJson
	fun fromJson(json: OrderTrackerAddressJson): OrderTrackerAddress {
		return OrderTrackerAddress(
			json.address,
			json.city,
			json.province,
			json.phone,
			json.taxZoneId,
			Country.safeLookup(json.country),
			json.email
		)
	}
}
