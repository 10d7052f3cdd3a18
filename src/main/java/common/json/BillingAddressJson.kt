/*
 * Serializable billing address whose toModel copies both fields unchanged into a BillingAddress
 * model.
 */
package common.json

import common.model.customer.BillingAddress
import kotlinx.serialization.Serializable

@Serializable
data class BillingAddressJson(
    val address: String,
    val postalCode: String,
) {
    fun toModel() = BillingAddress(
        address = address,
        postalCode = postalCode,
    )
}
