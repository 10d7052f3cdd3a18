/*
 * Serializable restaurant address, phone and tax zone, where country defaults to null when input
 * omits it.
 */
package common.json

import kotlinx.serialization.Serializable

@Serializable
data class RestaurantAddressJson(
    val address: String,
    val city: String,
    val province: String,
    val phone: String,
    val taxZoneId: String,
    val country: String? = null
)
