/*
 * Serializable tax line; toModel passes type and total unchanged into Taxes.
 */
package common.feature.cart.json

import common.model.Taxes
import kotlinx.serialization.Serializable

@Serializable
data class TaxesJson(
    val type: String,
    val total: Long,
) {
    fun toModel() = Taxes(type, total)
}
