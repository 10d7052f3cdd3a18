/*
 * Lets Moshi read and write CustomerAndAddress through CustomerAndAddressJson, whose adapter is
 * generated. Each direction copies the customer and the possibly null address across unchanged.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.address.api.model.Address
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CustomerAndAddressJsonAdapter {

    @FromJson
    fun fromJson(json: CustomerAndAddressJson): CustomerAndAddress {
        return CustomerAndAddress(json.customer, json.address)
    }

    @ToJson
    fun toJson(value: CustomerAndAddress): CustomerAndAddressJson {
        return CustomerAndAddressJson(value.customer, value.address)
    }

    @JsonClass(generateAdapter = true)
    data class CustomerAndAddressJson(
        val customer: Customer,
        val address: Address?
    )
}
