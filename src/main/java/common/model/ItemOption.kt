/*
 * Records one chosen option with its group, item, per-unit price and quantity.
 */
package common.model

data class ItemOption(
        val priceEach: Int,
        val optionGroup: String,
        val optionItem: String,
        val quantity: Int
)
