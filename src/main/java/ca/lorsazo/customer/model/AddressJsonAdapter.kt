/*
 * Maps between the AddressJson wire form and the Address model in both directions. Reading builds
 * coordinates only when both latitude and longitude are present. It derives the short address from
 * the full one when address1 is empty. When the full address is null, it rebuilds it from the
 * short address, city and province. Writing flattens the options back into nullable fields.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import arrow.instances.option.applicative.tupled
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object AddressJsonAdapter {

    @FromJson
    fun fromJson(json: AddressJson): Address {
        // If either value is null, coordinates is None; for example, latitude 45.5 with a null
        // longitude gives None.
        val coordinates = tupled(json.latitude.toOption(), json.longitude.toOption())
            .map { (latitude, longitude) -> Coordinates(latitude = latitude, longitude = longitude) }
        val shortAddress = if (json.address1.isEmpty())
            getShortAddressFromFullAddress(fullAddress = json.address.toOption()) else json.address1
        // The full address keeps the JSON value when there is one; otherwise it is rebuilt from
        // the short address chosen above.
        return Address(
            id = json.id,
            shortAddress = shortAddress,
            city = json.city,
            province = json.province,
            postalCode = json.postalCode,
            instructions = json.specialInstructions.toOption(),
            coordinates = coordinates,
            address = json.address ?: getFullAddress(
                address = shortAddress,
                city = json.city,
                province = json.province
            )
        )
    }

    @ToJson
    fun toJson(value: Address): AddressJson =
        AddressJson(
            id = value.id,
            address = value.address,
            address1 = value.shortAddress,
            city = value.city,
            province = value.province,
            postalCode = value.postalCode,
            latitude = value.coordinates.map { it.latitude }.orNull(),
            longitude = value.coordinates.map { it.longitude }.orNull(),
            specialInstructions = value.instructions.orNull()
        )

    @JsonClass(generateAdapter = true)
    data class AddressJson(
        val id: String,
        val address: String?,
        val address1: String,
        val city: String,
        val province: String,
        val postalCode: String,
        val latitude: Double?,
        val longitude: Double?,
        val specialInstructions: String?
    )
}
