/*
 * Carries a serialized address record and turns it into the Address model by handing over all nine
 * fields unchanged.
 */
package common.json

import common.model.customer.Address
import kotlinx.serialization.Serializable

/**
 * When the input omits address, latitude, longitude or specialInstructions, they default to null.
 */
@Serializable
data class AddressJson(
    val id: String,
    val address: String? = null,
    val address1: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val specialInstructions: String? = null,
) {
    /**
     * Arguments are positional, so they must stay in the same order as Address's constructor
     * parameters.
     */
    fun toModel() = Address(
        id, address, address1, city, province, postalCode, latitude, longitude, specialInstructions
    )
}
