/*
 * The decoded price of one line item, which toModel turns into a LineItemPrice by converting each
 * discount and rekeying the category breakdown.
 */
package common.json

import common.model.LineItemPrice
import common.model.PriceCategory
import kotlinx.serialization.Serializable

/**
 * The property names must match the JSON keys, because kotlinx.serialization reads fields by those
 * names.
 */
@Serializable
data class LineItemPriceJson(
    val priceEach: Int,
    val subtotal: Int,
    val discounts: List<DiscountJson>,
    val name: String,
    val priceCategoryBreakdown: Map<String, Int>
) {
    /**
     * Breakdown keys are decoded as plain text and converted through PriceCategory.from.
     */
    fun toModel(): LineItemPrice = LineItemPrice(
        priceEach,
        subtotal,
        discounts.map { it.toModel() },
        name,
        priceCategoryBreakdown.mapKeys { PriceCategory.from(it.key) }
    )
}
