/*
 * Moshi adapter that maps BillingAddress to and from the BillingAddressJson shape with the same
 * two fields.
 */
package ca.lorsazo.customer.features.checkout.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

public object BillingAddressJsonAdapter {
    /**
     * Wire form of BillingAddress, parsed by the Moshi adapter built for it.
     */
    @JsonClass(generateAdapter = true)
    public data class BillingAddressJson(
        val address: String? = null,
        val postalCode: String
    )

    @FromJson
    public fun fromJson(json: BillingAddressJson): BillingAddress {
        return BillingAddress(json.address, json.postalCode)
    }

    @ToJson
    public fun toJson(value: BillingAddress): BillingAddressJson {
        return BillingAddressJson(value.address, value.postalCode)
    }
}
