/*
 * Maps BillingAddress to and from the flat BillingAddressJson shape, so that Moshi can serialize
 * BillingAddress through this object once it is registered. Each direction copies address and
 * postalCode unchanged.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object BillingAddressJsonAdapter {

    @FromJson
    fun fromJson(json: BillingAddressJson): BillingAddress {
        return BillingAddress(json.address, json.postalCode)
    }

    @ToJson
    fun toJson(value: BillingAddress): BillingAddressJson {
        return BillingAddressJson(value.address, value.postalCode)
    }

    @JsonClass(generateAdapter = true)
    data class BillingAddressJson(
        val address: String,
        val postalCode: String
    )

}
