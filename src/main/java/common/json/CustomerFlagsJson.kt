/*
 * Serializable JSON flags for a customer, copied one to one into the domain CustomerFlags by
 * toModel.
 */
package common.json

import common.model.customer.CustomerFlags
import kotlinx.serialization.Serializable

@Serializable
data class CustomerFlagsJson(
    val hasCompletedOrderWithAlcohol: Boolean = false
) {
    fun toModel(): CustomerFlags {
        return CustomerFlags(hasCompletedOrderWithAlcohol)
    }
}
