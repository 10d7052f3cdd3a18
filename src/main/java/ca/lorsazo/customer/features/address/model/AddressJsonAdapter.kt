package ca.lorsazo.customer.features.address.model

import arrow.core.toOption
import ca.lorsazo.customer.shim.Coordinates
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import arrow.instances.option.applicative.tupled

object AddressJsonAdapter {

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

    @FromJson
    fun fromJson(json: AddressJson): Address {
        /**
         * Coordinates exist only when both latitude and longitude are present. If either is null,
         * the Address gets null coordinates.
         */
        val coordinates = tupled(
            json.latitude.toOption(),
            json.longitude.toOption()
        ).map { Coordinates(it.a, it.b) }

        /**
         * An empty address1 counts as missing and falls back to a value derived from the full
         * address.
         */
        val addressOne = json.address1.takeIf {
            it.isNotEmpty()
        } ?: getShortAddressFromFullAddress(json.address.toOption())

        /**
         * When the full address is absent, one is composed from the short address, city and
         * province.
         */
        return Address(
            id = json.id,
            shortAddress = addressOne,
            city = json.city,
            province = json.province,
            postalCode = json.postalCode,
            instructions = json.specialInstructions,
            coordinates = coordinates.orNull(),
            address = json.address ?: getFullAddress(addressOne, json.city, json.province)
        )
    }

    @ToJson
    fun toJson(value: Address): AddressJson {
        // A full address composed on read is written back as an explicit address field.
        return AddressJson(
            id = value.id,
            address = value.address,
            address1 = value.shortAddress,
            city = value.city,
            province = value.province,
            postalCode = value.postalCode,
            latitude = value.coordinates?.latitude,
            longitude = value.coordinates?.longitude,
            specialInstructions = value.instructions,
        )
    }
}
