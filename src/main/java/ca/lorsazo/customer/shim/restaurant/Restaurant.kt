/*
 * Holds a restaurant's listing data and works out its delivery pricing from the fees tier list:
 * the fee for a given spend, the base fee, the cheapest fee, any free tier and the order minimum.
 * Each derived member reads fees again on every call.
 */
package ca.lorsazo.customer.shim.restaurant

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.reactive.orTrue
import ca.lorsazo.customer.shim.order.OrderType

interface Restaurant {

    val id: String

    val restaurantGroupId: String?

    val name: String

    val logoUrl: String

    val locationName: String

    val streetName: String

    val alcoholLicense: String?

    val restaurantType: RestaurantType

    val cuisines: List<String>

    val primaryCuisine: String?

    val secondaryCuisine: String?

    val isOnline: Boolean

    val estimatedTime: Int

    val score: Int

    val minEstimatedTime: Int

    val maxEstimatedTime: Int

    val isOpen: Boolean

    val defaultSort: Float

    val defaultSortV2: Float?

    val isDelco: Boolean

    val isNew: Boolean

    val promotionId: String?

    val distance: Distance?

    // Fee tier with the highest minimum spend reached by the given amount, else the lowest tier
    fun getDeliveryFeeFor(amount: Long): Option<DeliveryFee> = (fees.filter { fee ->
        fee.minSpend <= amount
    }.maxByOrNull { fee -> fee.minSpend } ?: fees.minByOrNull { fee -> fee.minSpend }).toOption()

    /**
     * With amount 0, only tiers with a minSpend of 0 or less qualify, so tiers {0: 499, 2000: 0}
     * give the 499 tier. If no tier starts at 0, the lowest-minSpend tier is returned.
     */
    fun getBaseDeliveryFee() = getDeliveryFeeFor(0)

    val fees: List<DeliveryFee>

    val bestDeliveryFee: Option<DeliveryFee>
        get() = fees.minByOrNull { it.fee }.toOption()

    val freeDelivery: Option<DeliveryFee>
        get() = fees.find { fee ->
            fee.fee == 0L
        }.toOption()

    val location: Location

    val orderMinimum: Option<DeliveryFee>
        get() = fees.minByOrNull { it.minSpend }.toOption().flatMap {
            when {
                // A lowest tier starting at 0 means any order qualifies, so no minimum is
                // reported.
                it.minSpend != 0L -> Some(it)
                else -> None
            }
        }

    fun isOrderMinimumMet(type: OrderType, subTotal: Long): Boolean =
        orderMinimum.map { fee ->
            when (type) {
                // Pickup always passes. Other order types must reach the lowest tier's minSpend,
                // so a subtotal of 1200 against a minimum of 1500 fails.
                OrderType.PICKUP -> true
                else -> fee.minSpend <= subTotal
            }
        }.orTrue()

    val images: Images
}
