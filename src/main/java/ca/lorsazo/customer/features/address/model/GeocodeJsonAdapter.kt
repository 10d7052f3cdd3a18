/*
 * Turns a geocode response into a Geocode. Moshi first reads the JSON into the strict GeocodeJson
 * and LatLngJson shapes, and then the @FromJson method maps that shape onto Geocode. The mapping
 * flattens latlng into latitude and longitude and turns the "NONE" text sentinel into null fields.
 */
package ca.lorsazo.customer.features.address.model

import arrow.core.Some
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object GeocodeJsonAdapter {
    /**
     * Every field is non-null, so reading fails if a key is absent or null; the response marks
     * absence with text instead.
     */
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
        val addressEditRadius: String,
    )

    @JsonClass(generateAdapter = true)
    data class LatLngJson(val lat: Double, val lng: Double)

    /**
     * Worked cases: "INVALID_RANGE" becomes GeocodeWarning.INVALID_RANGE, while "NONE" or any key
     * GeocodeWarning.from does not list becomes null. The edit radius is kept as raw text, so "50"
     * stays "50" and "NONE" becomes null.
     */
    @FromJson
    fun fromJson(json: GeocodeJson) = Geocode(
        number = json.streetNumber,
        street = json.street,
        city = json.city,
        province = json.province,
        postalCode = json.postalCode,
        country = json.country,
        latitude = json.latlng.lat,
        longitude = json.latlng.lng,
        // "NONE" means no value was sent
        warning = Some(json.addressWarning)
            .filter { it != "NONE" }
            .flatMap { GeocodeWarning.from(it) }
            .orNull(),
        editRadius = Some(json.addressEditRadius)
            .filter { it != "NONE" }
            .orNull(),
    )

    @ToJson
    fun toJson(value: Geocode): GeocodeJson {
        //Only deserialization is supported
        TODO()
    }
}
