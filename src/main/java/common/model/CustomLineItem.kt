package common.model

/**
 * A line of the price breakdown that the restaurant defines itself; price is in cents.
 */
data class CustomLineItem(
    val id: String,
    val name: String,
    val price: Int,
    val priceCategory: PriceCategory,
)
