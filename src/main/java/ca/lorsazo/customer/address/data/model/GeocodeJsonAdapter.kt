/*
 * Moshi's generated adapters read a geocode JSON object into GeocodeJson with its nested
 * LatLngJson, and fromJson then flattens that into a Geocode by lifting the coordinates to
 * top-level fields. The warning string is resolved through GeocodeWarning.from. Writing a Geocode
 * back out goes through toJson, which throws.
 */
package ca.lorsazo.customer.address.data.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.address.api.model.GeocodeWarning
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * This adapter converts data from JSON to POJO; writing back to JSON is not supported.
 * An addressWarning or addressEditRadius of "NONE" is treated as absent.
 */
object GeocodeJsonAdapter {

	@FromJson
	fun fromJson(json: GeocodeJson): Geocode = json.run {
		// warning is null both for "NONE" and for any string for which GeocodeWarning.from returns
		// an empty Option.
		Geocode(
			streetNumber = streetNumber,
			street = street,
			city = city,
			province = province,
			postalCode = postalCode,
			country = country,
			latitude = latlng.lat,
			longitude = latlng.lng,
			warning = Some(addressWarning).filter { it != "NONE" }.flatMap(GeocodeWarning.Companion::from).orNull(),
			editRadius = Some(addressEditRadius).filter { it != "NONE" }.orNull()
		)
	}

	/**
	 * Any attempt to serialize a Geocode with this adapter ends in NotImplementedError.
	 */
	@ToJson
	fun toJson(value: Geocode): GeocodeJson {
		throw NotImplementedError()
	}

	@JsonClass(generateAdapter = true)
	data class GeocodeJson(
		val streetNumber: String,
		val street: String,
		val city: String,
		val province: String,
		val postalCode: String,
		val country: String,
		val latlng: LatLngJson,
		val addressWarning: String,
		val addressEditRadius: String
	)

	/**
	 * lat and lng become Geocode.latitude and Geocode.longitude.
	 */
	@JsonClass(generateAdapter = true)
	data class LatLngJson(
		val lat: Double,
		val lng: Double
	)
}
