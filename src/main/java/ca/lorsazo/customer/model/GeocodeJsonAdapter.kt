/*
 * Moshi parses the geocode JSON into GeocodeJson and LatLngJson, then fromJson converts that into
 * the domain Geocode, flattening latlng into latitude and longitude.
 */
package ca.lorsazo.customer.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object GeocodeJsonAdapter {

    /**
     * Every property is non-null with no default, so a missing or null key fails parsing.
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
    data class LatLngJson(
        val lat: Double,
        val lng: Double,
    )

    /**
     * An addressWarning of "NONE" becomes None; any other text goes through GeocodeWarning.from.
     * An addressEditRadius of "NONE" becomes None; "500" stays Some("500"), still a string.
     */
    @FromJson
    fun fromJson(json: GeocodeJson): Geocode = json.let {
        Geocode(
            number = it.streetNumber,
            street = it.street,
            city = it.city,
            province = it.province,
            postalCode = it.postalCode,
            country = it.country,
            latitude = it.latlng.lat,
            longitude = it.latlng.lng,
            warning = Option.just(it.addressWarning)
                .filter { warning -> warning != "NONE" }
                .let { option ->
                    when (option) {
                        is None -> option
                        is Some -> GeocodeWarning.from(option.t)
                    }
                },
            editRadius = Option.just(it.addressEditRadius)
                .filter { w -> w != "NONE" },
        )
    }

}
