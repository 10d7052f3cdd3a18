package common.model

/**
 * Data class representing a delivery fee
 */
data class DeliveryFee(
    val minSpend: Long,
    val fee: Long
)
