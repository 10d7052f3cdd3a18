/*
 * Holds a parcelable user address and converts it into the Address model. During conversion it
 * fills in a generated id, a full address string, coordinates and default warning and edit-radius
 * values when they are absent. Equality and hashing look only at id and address1, so instances
 * that differ in city, coordinates or instructions still compare equal.
 */
package ca.lorsazo.customer.address.api.model

import android.os.Parcelable
import arrow.core.toOption
import ca.lorsazo.customer.location.Accuracy
import ca.lorsazo.customer.location.Coordinates
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class UserAddress(
    val streetNumber: String = "",
    val street: String = "",
    val address: String? = null,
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

    val displayAddress
        get() = "$address1, $city, $province"

    val displayCityProvince
        get() = "$city, $province"

    // Two addresses are equal when their id and address1 match.
    override fun equals(other: Any?): Boolean = (other as? UserAddress)?.run {
        // Two null ids count as matching, so unsaved addresses compare by address1 alone.
        this@UserAddress.id == id && this@UserAddress.address1 == address1
    } ?: false

    fun toAddress(): Address {
        // When address1 is empty, the short address is derived from the full address, with a null
        // address passed as an empty Option.
        val finalAddress = address1.ifEmpty { getShortAddressFromFullAddress(address.toOption()) }
        val finalCoordinates = latLng?.let { Coordinates(it.latitude, it.longitude) }
        // A null or empty address falls back to address1, city and province joined by
        // getFullAddress.
        val finalAddress1 = address?.let {
            if (it.isEmpty()) getFullAddress(
                address1,
                city,
                province
            ) else it
        } ?: getFullAddress(address1, city, province)
        // Without a stored id, each call produces a new random id, so two conversions of the same
        // unsaved address get different ids.
        return Address(
            id = id ?: UUID.randomUUID().toString(),
            shortAddress = finalAddress,
            city = city,
            province = province,
            postalCode = postalCode,
            instructions = specialInstructions,
            coordinates = finalCoordinates,
            address = finalAddress1,
            isTemporaryAddress = isTemporaryAddress,
            useLatLngAddress = useLatLongAddress,
            accuracy = Accuracy.valueOf(accuracy.name),
            addressEditRadius = addressEditRadius?.let {
                AddressEditRadius.valueOf(it.name)
            } ?: AddressEditRadius.NONE,
            addressWarning = addressWarning?.let {
                AddressWarning.valueOf(it.name)
            } ?: AddressWarning.NONE
        )
    }

    /**
     * Uses the same two fields as equals, so equal addresses hash alike, and a null id contributes
     * 0.
     */
    override fun hashCode(): Int = 31 * (id?.hashCode() ?: 0) + address1.hashCode()
}
