/*
 * Turns a decoded UserAddressJson into a UserAddress, reshaping a few fields on the way. Writing
 * is not supported, because toJson throws NotImplementedError.
 */
package ca.lorsazo.customer.address.data.model

import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.address.api.model.getShortAddressFromFullAddress
import ca.lorsazo.customer.location.Accuracy
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object UserAddressJsonAdapter {

    @FromJson
    fun fromJson(json: UserAddressJson): UserAddress = UserAddress(
        id = json.id,
        address1 = json.address1.ifEmpty { getShortAddressFromFullAddress(json.address.toOption()) },
        city = json.city,
        province = json.province,
        address = json.address,
        postalCode = json.postalCode,
        specialInstructions = json.specialInstructions,
        latLng = LatLng(
            json.latitude.toDouble(),
            json.longitude.toDouble(),
        ),
        accuracy = Accuracy.valueOf(json.accuracy),
        useLatLongAddress = json.useLatLongAddress,
    )

    @ToJson
    fun toJson(value: List<UserAddress>): UserAddressJson = throw NotImplementedError()

    /**
     * Only address may be null; latitude and longitude are kept as text here and parsed in
     * fromJson.
     */
    @JsonClass(generateAdapter = true)
    data class UserAddressJson(
        val id: String,
        val address1: String,
        val city: String,
        val province: String,
        val postalCode: String,
        val specialInstructions: String,
        val address: String?,
        val latitude: String,
        val longitude: String,
        val accuracy: String,
        val useLatLongAddress: Boolean,
    )
}
