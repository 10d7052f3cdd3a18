/*
 * Describes a restaurant listing and derives delivery-fee facts from its list of fee tiers. Each
 * tier pairs a minSpend threshold with a fee. baseDeliveryFee, freeDelivery, orderMinimum and
 * bestDeliveryFee each pick from fees, and isOrderMinimumMet builds on orderMinimum.
 */
package ca.lorsazo.customer.features.restaurants.model

import arrow.core.Option
import arrow.core.firstOrNone
import arrow.core.toOption

import ca.lorsazo.customer.features.address.model.Distance
import ca.lorsazo.customer.features.address.model.Location
import ca.lorsazo.customer.features.checkout.model.DeliveryFee
import ca.lorsazo.customer.features.order.model.OrderType
import ca.lorsazo.customer.features.restaurantdetails.model.Images


interface Restaurant {
    val id: String
    val name: String
    val logoUrl: String
    val images: Images
    val cuisines: List<String>
    val streetName: String
    val isDelco: Boolean
    val isOnline: Boolean
    val isNew: Boolean
    val fees: List<DeliveryFee>
    /**
     * Gives the tier that applies to an empty order. With tiers at minSpend 500 and 1500, none is
     * reached at 0, so the 500 tier is returned.
     */
    val baseDeliveryFee: Option<DeliveryFee>
        get() = getDeliveryFeeFor(0L)

    /**
     * Returns the first tier in list order whose fee is zero, whatever its minSpend.
     */
    val freeDelivery: Option<DeliveryFee>
        get() = fees.firstOrNone { fee -> fee.fee == 0L }

    /**
     * Takes the lowest-minSpend tier but drops it when that minSpend is 0. Tiers 0 and 1500 give
     * none, while tiers 1000 and 2000 give the 1000 tier.
     */
    val orderMinimum: Option<DeliveryFee>
        get() = fees
            .minByOrNull { fee -> fee.minSpend }
            .toOption()
            .filter { deliveryFee -> deliveryFee.minSpend != 0L }

    /**
     * Pickup orders always pass. A delivery subtotal of 999 against a minSpend of 1000 fails.
     */
    fun isOrderMinimumMet(type: OrderType, subTotal: Long): Boolean {
        return this.orderMinimum.fold(
            ifEmpty = { true },
            ifSome = { deliveryFee -> type == OrderType.PICKUP || deliveryFee.minSpend <= subTotal }
        )
    }

    /**
     * Picks the tier with the highest minSpend not above amount, or the lowest tier when none is
     * reached. With tiers 0 and 1500, an amount of 1200 gives 0. Ties go to the earlier tier in
     * the list.
     */
    fun getDeliveryFeeFor(amount: Long): Option<DeliveryFee> {
        // When fees is empty, both branches yield null, so the result is none.
        return (fees.filter { fee -> fee.minSpend <= amount }.maxByOrNull { fee -> fee.minSpend }
            ?: fees.minByOrNull { fee -> fee.minSpend }).toOption()
    }

    /**
     * Gives the cheapest fee; ties go to the earliest tier.
     */
    val bestDeliveryFee: Option<DeliveryFee>
        get() = fees.minByOrNull { fee -> fee.fee }.toOption()

    val estimatedTime: Int
    val minEstimatedTime: Int
    val maxEstimatedTime: Int
    val score: Int
    val promotionId: Option<String>
    val defaultSort: Float
    val defaultSortV2: Float?
    val isOpen: Boolean
    val restaurantType: RestaurantType
    val location: Location
    val distance: Option<Distance>
    val alcoholLicense: Option<String>
    val restaurantGroupId: Option<String>
    val locationName: String
}
