/*
 * Chooses a delivery banner for a cart. It finds the fee tier the cart already qualifies for, then
 * the nearest higher tier with a lower fee. From these it returns a free or discounted banner,
 * either as achieved or as a prompt to add more, or null. Texts come from resources.strings, and
 * amounts are formatted by formatter.
 */
package common.services

import common.di.AppScope
import common.model.DeliveryBanner
import common.model.DeliveryFee

class CartFormatterServiceImpl(private val resources: Resources,
                                                    private val formatter: Formatter,
                                                    private val delivery: DeliveryFeeService,
                                                    private val newLineAsSeparator: Boolean = false): CartFormatterService {

    /**
     * Takes its dependencies from AppScope, so callers only choose the separator.
     */
    constructor(newLineAsSeparator: Boolean = false):this(AppScope.resources, AppScope.formatter, AppScope.deliveryFeeService, newLineAsSeparator)


    /** Finds and returns the [DeliveryFee] the customer currently benefits from. */
    private fun getCurrentDeliveryFee(fees: List<DeliveryFee>, cartValue: Int): DeliveryFee? =
        fees.filter { it.minSpend <= cartValue }.minByOrNull { cartValue - it.minSpend }

    /** Suggests a next best [DeliveryFee]. */
    private fun getNextBestDeliveryFee(fees: List<DeliveryFee>, cartValue: Int, currentFee: DeliveryFee) =
        fees.filter { fee -> fee != currentFee && fee.minSpend > cartValue && fee.fee < currentFee.fee }.minByOrNull { it.minSpend - cartValue }

    private fun isFree(fee: DeliveryFee) = fee.fee == 0L

    override fun getDeliveryBanner(cartValue: Int, fees: List<DeliveryFee>): DeliveryBanner? {
        val max =  delivery.getMax(fees)?: return null
        // The current fee is the tier with the largest minSpend not above the cart value. If no
        // tier qualifies, including when fees is empty, there is no banner.
        val currentFee = getCurrentDeliveryFee(fees, cartValue)?: return null
        // With fees (minSpend 0, fee 300), (1000, 100), (2000, 0) and cart 1500, current is (1000,
        // 100) and the next best is (2000, 0).
        val nextBestFee = getNextBestDeliveryFee(fees, cartValue, currentFee)

        val separator = if(newLineAsSeparator) "\n" else " "

        return when {
            // A zero cart shows nothing even when a minSpend 0 tier applies.
            cartValue == 0 || fees.isEmpty() -> null
            nextBestFee == null && isFree(currentFee) -> {
                DeliveryBanner.FreeDelivery(resources.strings.freeDeliveryAchieved(separator), 0)
            }
            // The current fee equals delivery.getMax and no cheaper tier lies ahead, so nothing is
            // shown.
            nextBestFee == null && !isFree(currentFee) && max == currentFee -> {
                // Non-free delivery
                null
            }
            nextBestFee == null && !isFree(currentFee) && max != currentFee -> {
                // Discounted delivery
                DeliveryBanner.DiscountedDelivery(resources.strings.discountedDeliveryAchieved(formatter.formatCurrencySmart(currentFee.fee)), 0)
            }
            nextBestFee != null -> {
                // In the example, 2000 - 1500 = 500 is both displayed and stored in the banner.
                val amountUntilNextBestFee = nextBestFee.minSpend - cartValue
                // Add to cart prompt
                if (isFree(nextBestFee)) {
                    DeliveryBanner.FreeDelivery(
                        resources.strings.freeDeliveryUnachieved(formatter.formatCurrencySmart(amountUntilNextBestFee), separator),
                        amountUntilNextBestFee
                    )
                } else {
                    DeliveryBanner.DiscountedDelivery(
                        resources.strings.discountedDeliveryUnachieved(formatter.formatCurrencySmart(amountUntilNextBestFee), separator, formatter.formatCurrencySmart(nextBestFee.fee)),
                        amountUntilNextBestFee
                    )
                }
            }
            else -> null
        }
    }
}
