package common.model

/**
 * Data class representing a discount.
 */
data class Discount(
    val quantity: Int,
    val name: String
)
