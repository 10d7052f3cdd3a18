/*
 * Moshi adapter that maps the wire AddressJson to the Address model and back. Reading builds
 * coordinates only when both latitude and longitude are present. When address1 is empty, it falls
 * back to a short address taken from the full address. When the full address is absent, it
 * rebuilds it from address1, city and province. Writing copies the fields back, with shortAddress
 * going to address1.
 */
package ca.lorsazo.customer.address.data.model

import arrow.core.orNull
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.getFullAddress
import ca.lorsazo.customer.address.api.model.getShortAddressFromFullAddress
import ca.lorsazo.customer.location.Coordinates
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import arrow.instances.option.applicative.tupled

object AddressJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class AddressJson(val id: String,
                        val address: String?,
                        val address1: String,
                        val city: String,
                        val province: String,
                        val postalCode: String,
                        val latitude: Double?,
                        val longitude: Double?,
                        val specialInstructions: String?)

    @FromJson
    fun fromJson(json: AddressJson): Address {
        /**
         * For example, latitude 43.6 with longitude null makes tupled give None, so coordinates is
         * null rather than a half-filled pair.
         */
        val coordinates = tupled(
                json.latitude.toOption(),
                json.longitude.toOption())
            .map { (lat, lng) ->
                Coordinates(lat, lng)
            }.orNull()
        /**
         * Only an empty address1 triggers the fallback; one holding just spaces is kept as is.
         */
        val address1 = json.address1.let { address1 ->
            address1.ifEmpty {
                getShortAddressFromFullAddress(json.address.toOption())
            }
        }
        return Address(
                json.id,
                address1,
                json.city,
                json.province,
                json.postalCode,
                json.specialInstructions,
                coordinates,
                json.address ?: getFullAddress(address1, json.city, json.province))
    }

    @ToJson
    fun toJson(value: Address): AddressJson {
        val coordinates = value.coordinates
        return AddressJson(value.id,
                value.address,
                value.shortAddress,
                value.city,
                value.province,
                value.postalCode,
                coordinates?.latitude,
                coordinates?.longitude,
                value.instructions)
    }
}
