/*
 * Serializable JSON shape of a discount, whose quantity and name toModel passes unchanged to the
 * domain Discount.
 */
package common.json

import common.model.Discount
import kotlinx.serialization.Serializable

@Serializable
data class DiscountJson(
    val quantity: Int,
    val name: String
) {

    fun toModel(): Discount {
        return Discount(
            quantity,
            name
        )
    }
}
