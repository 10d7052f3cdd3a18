/*
 * Decoded line items plus a discount, converted to the domain model item by item.
 */
package common.json

import common.model.JustEatLineItems
import kotlinx.serialization.Serializable

@Serializable
data class JustEatLineItemsJson(
    val lineItems: List<JustEatLineItemJson>,
    val discount: Int
) {
    fun toModel(): JustEatLineItems = JustEatLineItems(lineItems.map { it.toModel() }, discount)
}
