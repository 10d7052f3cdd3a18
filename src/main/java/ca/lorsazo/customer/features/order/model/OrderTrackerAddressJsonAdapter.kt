/*
 * A Moshi adapter object that turns the generated wire class OrderTrackerAddressJson into the
 * OrderTrackerAddress model. It copies each string field unchanged and maps the country string
 * through Country.safeLookup.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderTrackerAddressJsonAdapter {
    @FromJson
    fun fromJson(json: OrderTrackerAddressJson): OrderTrackerAddress = OrderTrackerAddress(
        address = json.address,
        city = json.city,
        province = json.province,
        phone = json.phone,
        taxZoneId = json.taxZoneId,
        country = Country.safeLookup(json.country),
        email = json.email

    )

    @ToJson
    fun toJson(value: OrderTrackerAddress): OrderTrackerAddressJson {
        throw NotImplementedError()
    }

    /**
     * All seven fields are non-null Strings, so its generated adapter rejects a missing or null
     * field before fromJson runs.
     */
    @JsonClass(generateAdapter = true)
    data class OrderTrackerAddressJson(
        val address: String,
        val city: String,
        val province: String,
        val phone: String,
        val taxZoneId: String,
        val country: String,
        val email: String,
    )
}
