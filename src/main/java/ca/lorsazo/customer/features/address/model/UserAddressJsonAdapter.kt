/*
 * Turns the flat address object read from JSON into the domain UserAddress. Coordinates arrive as
 * strings and are parsed to doubles, and accuracy arrives as a name that is matched to an Accuracy
 * constant. Moshi calls fromJson after the nested UserAddressJson has been read by its own
 * adapter.
 */
package ca.lorsazo.customer.features.address.model

import arrow.core.toOption
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object UserAddressJsonAdapter {
    @FromJson
    fun fromJson(json: UserAddressJson) = with(json) {
        UserAddress(
            address = address,
            address1 = address1.ifEmpty { getShortAddressFromFullAddress(address.toOption()) },
            city = city,
            province = province,
            postalCode = postalCode,
            specialInstructions = specialInstructions,
            latLng = LatLng(latitude.toDouble(), longitude.toDouble()),
            accuracy = Accuracy.valueOf(accuracy),
            useLatLongAddress = useLatLongAddress,
            id = id
        )
    }

    @ToJson
    fun toJson(@Suppress("UNUSED_PARAMETER") value: List<UserAddress>): UserAddressJson {
        throw NotImplementedError()
    }

    @JsonClass(generateAdapter = true)
    data class UserAddressJson(
        val id: String,
        val address1: String,
        val city: String,
        val province: String,
        val postalCode: String,
        val specialInstructions: String,
        val address: String,
        val latitude: String,
        val longitude: String,
        val accuracy: String,
        val useLatLongAddress: Boolean
    )
}
