/*
 * Holds a parcelable address and converts it to the Address model through toAddress. The
 * conversion fills in a missing id, short address or full address, and maps enum fields by name.
 * Equality looks only at id and address1, so two equal addresses can differ in every other field.
 */
package ca.lorsazo.customer.features.address.model

import android.os.Parcelable

import arrow.core.toOption

import ca.lorsazo.customer.shim.Coordinates

import com.google.android.gms.maps.model.LatLng

import java.util.UUID

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAddress(
    val streetNumber: String = "",
    val street: String = "",
    val address: String = "",
    val address1: String = "",
    val city: String,
    val province: String,
    val placeId: String = "",
    val postalCode: String,
    val specialInstructions: String? = null,
    val latLng: LatLng?,
    val accuracy: Accuracy = Accuracy.ACCURATE,
    val useLatLongAddress: Boolean = false,
    val addressWarning: AddressWarning? = null,
    val addressEditRadius: AddressEditRadius? = null,
    var isTemporaryAddress: Boolean = false,
    val id: String? = null,
    val isDefault: Boolean = false,
    val safe: Boolean = true
) : Parcelable {

    /**
     * If address1 is empty, the result starts with a bare comma, as in ", Toronto, ON".
     */
    val displayAddress: String
        get() = "$address1, $city, $province"

    val displayCityProvince: String
        get() = "$city, $province"

    // Two addresses are the same when their id and short address match
    override fun equals(other: Any?): Boolean {
        return other is UserAddress && id == other.id && address1 == other.address1
    }

    /**
     * Uses the same two fields as equals, so equal addresses hash alike. A null id adds 0.
     */
    override fun hashCode(): Int = 31 * (id?.hashCode() ?: 0) + address1.hashCode()

    fun toAddress(): Address {
        // A null id gets a fresh random UUID, so two calls on an id-less address return different
        // ids. A null radius or warning becomes NONE.
        return Address(
            id = id ?: UUID.randomUUID().toString(),
            shortAddress = address1.ifEmpty { getShortAddressFromFullAddress(address.toOption()) },
            city = city,
            province = province,
            postalCode = postalCode,
            instructions = specialInstructions,
            coordinates = latLng?.let { Coordinates(it.latitude, it.longitude) },
            address = address.ifEmpty { getFullAddress(address1, city, province) },
            isTemporaryAddress = isTemporaryAddress,
            useLatLngAddress = useLatLongAddress,
            accuracy = Accuracy.valueOf(this.accuracy.name),
            addressEditRadius = addressEditRadius?.name?.let { AddressEditRadius.valueOf(it) }
                ?: AddressEditRadius.NONE,
            addressWarning = addressWarning?.name?.let { AddressWarning.valueOf(it) }
                ?: AddressWarning.NONE,
        )
    }
}
