/*
 * A delivery banner is either a discounted or a free delivery offer, each with its text and the
 * remaining value needed to reach it.
 */
package common.model

sealed class DeliveryBanner {

    data class DiscountedDelivery(
        val bannerText: String,
        val remainingValueToAchieve: Long
    ): DeliveryBanner()

    data class FreeDelivery(
        val bannerText: String,
        val remainingValueToAchieve: Long,
    ): DeliveryBanner()

    /**
     * Zero or a negative remaining value, such as -50, counts as reached for both kinds.
     */
    fun isAchieved(): Boolean {
        return when(this) {
            is FreeDelivery -> {
                remainingValueToAchieve <= 0
            }
            is DiscountedDelivery -> {
                remainingValueToAchieve <= 0
            }
        }
    }
}
