/*
 * Describes a restaurant listing and derives its delivery pricing from the fee tiers in fees, each
 * carrying a fee and a minSpend. The base, free, best and order-minimum values are each computed
 * as a pick of one tier from that list, and isOrderMinimumMet checks a subtotal against the order
 * minimum.
 */
package ca.lorsazo.customer.model

import arrow.core.Option
import arrow.core.toOption
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.extensions.orTrue

interface Restaurant {
    /**
     * Uses amount 0, so this is a tier with minSpend at or below 0, or otherwise the
     * lowest-minSpend tier.
     */
    val baseDeliveryFee: Option<DeliveryFee>
        get() = getDeliveryFeeFor(0)

    val id: String
    val restaurantGroupId: Option<String>
    val promotionId: Option<String>
    val name: String
    val logoUrl: String
    val images: Images
    val cuisines: List<String>
    val fees: List<DeliveryFee>
    val minEstimatedTime: Int
    val maxEstimatedTime: Int
    val estimatedTime: Int
    val defaultSort: Float
    val score: Int
    val isOpen: Boolean
    val isOnline: Boolean
    val isDelco: Boolean
    val isNew: Boolean
    val location: Location
    val streetName: String
    val locationName: String
    val distance: Option<Distance>

    val freeDelivery: Option<DeliveryFee>
        get() = fees.firstOption { it.fee == 0L }

    val bestDeliveryFee: Option<DeliveryFee>
        get() = fees.minBy { it.fee }.toOption()

    /**
     * Picks the tier with the highest minSpend not above amount, or the lowest tier when none is
     * reached. With tiers at 0 and 2000, 1200 gives the 0 tier. Empty fees give None.
     */
    fun getDeliveryFeeFor(amount: Long): Option<DeliveryFee> {
        return (fees.filter { it.minSpend <= amount }.maxByOrNull { it.minSpend }
            ?: fees.minByOrNull { it.minSpend }).toOption()
    }

    /**
     * The lowest-minSpend tier counts as a minimum only when its minSpend is nonzero; tiers at
     * 1000 and 2000 give 1000.
     */
    val orderMinimum: Option<DeliveryFee>
        get() = fees.minBy { it.minSpend }.toOption().filter { it.minSpend != 0L }

    fun isOrderMinimumMet(type: OrderType, subTotal: Long): Boolean {
        return orderMinimum.map {
            // Pickup passes whatever the subtotal; delivery passes when the subtotal reaches the
            // minimum, so 1500 against 1000 passes.
            type == OrderType.PICKUP || it.minSpend <= subTotal
        }.orTrue()
    }
}
