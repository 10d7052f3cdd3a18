/*
 * Serializable line item whose toModel builds a JustEatLineItem, converting each nested option in
 * the same order.
 */
package common.json

import common.model.JustEatLineItem
import kotlinx.serialization.Serializable

@Serializable
data class JustEatLineItemJson(
    val name: String,
    val quantity: Int,
    val total: Int,
    val options: List<OptionJson>
) {
    fun toModel(): JustEatLineItem =
        JustEatLineItem(name, quantity, total, options.map { it.toModel() })
}
