/*
 * Holds a line item's unit price, subtotal, discounts and per-category price amounts.
 */
package common.model

data class LineItemPrice(
    val priceEach: Int,
    val subtotal: Int,
    val discounts: List<Discount>,
    val name: String,
    val priceCategoryBreakdown: Map<PriceCategory, Int>
)
